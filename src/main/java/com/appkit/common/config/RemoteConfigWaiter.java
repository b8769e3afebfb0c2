package com.appkit.common.config;

import com.appkit.common.util.HandlerUtil;
import com.appkit.core.activity.VersionCheckCallback;

/**
 * Checks every 100 ms until the remote config values are in or the deadline passes, then hands them
 * (null if they never came) to the callback.
 */
public class RemoteConfigWaiter implements Runnable {
    private final long deadlineMs;
    private final VersionCheckCallback callback;

    public RemoteConfigWaiter(long deadlineMs, VersionCheckCallback callback) {
        this.deadlineMs = deadlineMs;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (RemoteConfigLoader.values == null && System.currentTimeMillis() < deadlineMs) {
            HandlerUtil.postDelayed(100L, this);
            return;
        }
        callback.check(RemoteConfigLoader.values);
    }
}
