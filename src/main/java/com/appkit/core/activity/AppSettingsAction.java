/*
 * Hands IntentAction an intent for the system's app-details screen of the running package.
 */
package com.appkit.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.appkit.common.menu.MenuEntry;

/**
 * Opens the application-details settings of this app.
 */
public class AppSettingsAction extends IntentAction {
    public AppSettingsAction(MenuActivity activity, MenuEntry entry) {
        super(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
