/*
 * Debug menu action that toggles FLAG_FULLSCREEN on the activity's window. Each run reads the
 * window's current flags, then clears the bit if it is set and adds it otherwise.
 */
package com.appkit.core.activity;

import android.view.Window;
import android.view.WindowManager;

/**
 * Toggles the activity's window between full screen and not.
 */
public class FullScreenAction implements Runnable {
    private final MenuActivity.MenuSupport support;

    public FullScreenAction(MenuActivity.MenuSupport support) {
        this.support = support;
    }

    @Override
    public void run() {
        Window window = support.activity.getWindow();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The bit is tested in the live window attributes rather than in a stored boolean, so the
        // toggle stays right when MenuActivity.onCreate already set the flag.
        if ((window.getAttributes().flags & flag) != 0) {
            window.clearFlags(flag);
        } else {
            window.addFlags(flag);
        }
    }
}
