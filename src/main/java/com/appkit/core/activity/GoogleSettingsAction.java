/*
 * Menu action that builds an intent for the Google settings action string; IntentAction.run starts
 * it from the activity.
 */
package com.appkit.core.activity;

import android.content.Intent;

import com.appkit.common.menu.MenuEntry;

/**
 * Opens the device's Google settings.
 */
public class GoogleSettingsAction extends IntentAction {
    public GoogleSettingsAction(MenuActivity activity, MenuEntry entry) {
        super(activity, new Intent("com.google.android.gms.settings.GOOGLE_SETTINGS"));
    }
}
