package com.appkit.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The app's colour palette: the current index picks the tint of the dice faces and the screen.
 */
public class ThemeColors {
    public static final int[] COLORS = {0xFFFFFFFF, 0xFFB3D9FF, 0xFFB9F0B9, 0xFFFFC2C2, 0xFFFFF0A0, 0xFFE0C8FF};
    public static final String[] NAMES = {"White", "Blue", "Green", "Red", "Yellow", "Violet"};
    public static int colorIndex = 0;
    public static boolean darkGradient = false;

    public static void reset() {
        colorIndex = 0;
        darkGradient = false;
    }

    /**
     * Gives the root a background of the current tint, as a gradient towards the accent when
     * darkGradient is set, and the status bar the accent.
     */
    public static void apply(Activity activity, View root, boolean background, boolean statusBar) {
        int tint = getTintColor(activity);
        if (background) {
            if (darkGradient) {
                root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {tint, getAccentColor(activity)}));
            } else {
                root.setBackgroundColor(tint);
            }
        }
        if (statusBar) {
            activity.getWindow().setStatusBarColor(getAccentColor(activity));
        }
    }

    public static int getTintColor(Context context) {
        return COLORS[colorIndex];
    }

    /**
     * The current palette colour at half brightness.
     */
    public static int getAccentColor(Context context) {
        return 0xFF000000 | ((COLORS[colorIndex] & 0xFEFEFE) >>> 1);
    }
}
