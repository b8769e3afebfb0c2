/*
 * Menu action that builds an intent for the text-to-speech settings action string;
 * IntentAction.run starts it from the activity.
 */
package com.appkit.core.activity;

import android.content.Intent;

import com.appkit.common.menu.MenuEntry;

/**
 * Opens the device's text-to-speech settings.
 */
public class TtsSettingsAction extends IntentAction {
    public TtsSettingsAction(MenuActivity activity, MenuEntry entry) {
        super(activity, new Intent("com.android.settings.TTS_SETTINGS"));
    }
}
