/*
 * Can be run from any thread: the flag update is handed to the activity's UI thread, since it
 * changes an ImageView.
 */
package com.appkit.common.util;

import android.app.Activity;

import com.appkit.common.ui.FlagImageSetter;

import java.util.Locale;

/**
 * Shows the locale's country flag, on the UI thread.
 */
public class LocaleFlagTask implements Runnable {
    public final Locale locale;
    public final Activity activity;
    public final FlagImageSetter flagSetter;

    public LocaleFlagTask(Locale locale, Activity activity, FlagImageSetter flagSetter) {
        this.locale = locale;
        this.activity = activity;
        this.flagSetter = flagSetter;
    }

    @Override
    public void run() {
        // The country is read inside the posted runnable, at the moment the flag is set.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flagSetter.setFlag(locale.getCountry());
            }
        });
    }
}
