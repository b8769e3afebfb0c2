/*
 * Each post creates a new Handler on the main looper, so work can be scheduled there from any
 * thread.
 */
package com.appkit.common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main looper, now or after a delay.
 */
public class HandlerUtil {
    public static boolean isMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * After the delay on the main looper, runOnUiThread runs the runnable at once, because that is
     * already the UI thread.
     */
    public static void postDelayedOnUi(final Activity activity, long delayMs, final Runnable runnable) {
        postDelayed(delayMs, new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(runnable);
            }
        });
    }

    public static void postDelayed(long delayMs, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
