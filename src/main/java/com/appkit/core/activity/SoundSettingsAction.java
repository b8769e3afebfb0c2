/*
 * A menu action: the intent is built once here, and each run of the inherited IntentAction starts
 * that same intent from the activity.
 */
package com.appkit.core.activity;

import android.content.Intent;
import android.provider.Settings;

import com.appkit.common.menu.MenuEntry;

/**
 * Opens the device's sound settings.
 */
public class SoundSettingsAction extends IntentAction {
    public SoundSettingsAction(MenuActivity activity, MenuEntry entry) {
        super(activity, new Intent(Settings.ACTION_SOUND_SETTINGS));
    }
}
