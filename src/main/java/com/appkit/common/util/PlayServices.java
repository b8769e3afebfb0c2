/*
 * Checks for the package by name and turns the not-found exception into false.
 */
package com.appkit.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services are installed on the device.
 */
public class PlayServices {
    public static final String PACKAGE = "com.google.android.gms";

    public static boolean isAvailable(Context context) {
        try {
            // Flags 0 asks for no extra package data; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
