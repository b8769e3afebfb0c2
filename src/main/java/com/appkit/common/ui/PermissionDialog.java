/*
 * Each show call builds a fresh AlertDialog; the two button handlers log the caller's tag with
 * _NOW or _LATER appended through ClickTracker.
 */
package com.appkit.common.ui;

import android.app.AlertDialog;

import com.appkit.core.activity.MenuActivity;
import com.symevex.android42.application.J42ApplicationMain_DATA;

/**
 * Asks before an action leaves the app: "Enable now" runs it, "Later" does nothing; both choices are logged.
 */
public class PermissionDialog {

    /**
     * Only the two buttons have handlers, so dismissing the dialog with back or an outside touch
     * logs nothing and skips the action.
     */
    public void show(MenuActivity activity, String tag, Style.Buttons buttons, String title, String message,
                     Runnable action) {
        J42ApplicationMain_DATA appData = activity.activityHelper.appData;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Enable now", (dialog, which) -> {
                    // Logged before the action runs, so the click is recorded even if the action
                    // throws.
                    ClickTracker.getInstance().logClick(activity, appData, tag + "_NOW");
                    action.run();
                })
                .setNegativeButton("Later", (dialog, which) ->
                        ClickTracker.getInstance().logClick(activity, appData, tag + "_LATER"))
                .show();
    }

    public static class Style {
        public enum Buttons { ENABLE_NOW_LATER }
    }
}
