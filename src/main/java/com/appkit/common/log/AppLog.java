package com.appkit.common.log;

import android.util.Log;

/**
 * The app's log: errors, reports, info and debug lines, all under one tag.
 */
public class AppLog {
    public static final String TAG = "J42";

    public static void report(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
