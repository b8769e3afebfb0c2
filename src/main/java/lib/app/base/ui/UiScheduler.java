package lib.app.base.ui;

import android.app.Activity;

import com.appkit.common.util.HandlerUtil;

/**
 * UI-thread checks and delayed UI work.
 */
public class UiScheduler {
    /** True on the main (UI) thread. */
    public static boolean isReady() {
        return HandlerUtil.isMainLooper();
    }

    public static void postDelayed(Activity activity, long delayMs, Runnable runnable) {
        HandlerUtil.postDelayedOnUi(activity, delayMs, runnable);
    }
}
