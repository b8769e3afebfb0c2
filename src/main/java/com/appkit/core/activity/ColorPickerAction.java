/*
 * Shows a list dialog of ThemeColors.NAMES; the chosen position also indexes COLORS, because both
 * arrays share one order.
 */
package com.appkit.core.activity;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.appkit.common.util.ThemeColors;

/**
 * Lets the user pick the theme colour; the choice is stored and the screen is re-tinted at once.
 */
public class ColorPickerAction implements Runnable {
    private final MenuActivity.MenuSupport support;

    public ColorPickerAction(MenuActivity.MenuSupport support) {
        this.support = support;
    }

    @Override
    public void run() {
        MenuActivity activity = support.activity;
        new AlertDialog.Builder(activity)
                .setTitle("Color")
                .setItems(ThemeColors.NAMES, (dialog, which) -> {
                    // which is the list position, e.g. 2 selects Green; it is stored in the app
                    // data and set in ThemeColors so the apply call below reads it.
                    activity.activityHelper.appData.setColorIndex(which);
                    ThemeColors.colorIndex = which;
                    // Re-tints the first child of the content frame, the activity's layout root,
                    // both background and status bar.
                    ThemeColors.apply(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), true, true);
                })
                .show();
    }
}
