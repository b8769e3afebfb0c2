/*
 * Debug menu action whose run throws an unchecked RuntimeException with a fixed message, crashing
 * the app on purpose.
 */
package com.appkit.core.activity;

/**
 * Debug menu: crashes the app.
 */
public class CrashFatalAction implements Runnable {

    public CrashFatalAction(MenuActivity.MenuSupport support) {
    }

    @Override
    public void run() {
        throw new RuntimeException("Crash Fatal (debug menu test)");
    }
}
