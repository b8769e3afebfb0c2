/*
 * One shared instance writes each click as an info log line built from the tag and the activity's
 * class name.
 */
package com.appkit.common.ui;

import android.app.Activity;

import com.appkit.common.log.AppLog;
import com.symevex.android42.application.J42ApplicationMain_DATA;

/**
 * Logs the user's clicks by tag.
 */
public class ClickTracker {
    private static final ClickTracker INSTANCE = new ClickTracker();

    public static ClickTracker getInstance() {
        return INSTANCE;
    }

    /**
     * appData is accepted but not read.
     */
    public void logClick(Activity activity, J42ApplicationMain_DATA appData, String tag) {
        AppLog.info("CLICK " + tag + " in " + activity.getLocalClassName());
    }
}
