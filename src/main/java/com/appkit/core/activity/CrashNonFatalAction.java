/*
 * Debug menu action that hands a new RuntimeException to AppLog.report instead of throwing it, so
 * the app keeps running.
 */
package com.appkit.core.activity;

import com.appkit.common.log.AppLog;

/**
 * Debug menu: reports a non-fatal exception.
 */
public class CrashNonFatalAction implements Runnable {

    public CrashNonFatalAction(MenuActivity.MenuSupport support) {
    }

    @Override
    public void run() {
        AppLog.report(new RuntimeException("Crash Non-Fatal (debug menu test)"));
    }
}
