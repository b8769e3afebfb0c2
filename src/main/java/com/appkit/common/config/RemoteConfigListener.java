/*
 * Both callbacks write RemoteConfigLoader.values, which turns it from null into a map whichever
 * way the fetch ends.
 */
package com.appkit.common.config;

import android.app.Activity;

import com.appkit.common.log.AppLog;

import java.util.HashMap;
import java.util.Map;

import c.d.d.RemoteConfigServer;

/**
 * Ends a remote config fetch: the served values over the defaults, or on failure the defaults alone.
 */
public class RemoteConfigListener implements RemoteConfigServer.Listener {
    final String appId;
    /**
     * Set by RemoteConfigLoader.load before the fetch starts, and it must be set before either
     * callback runs.
     */
    Map<String, Object> defaults;

    public RemoteConfigListener(String appId, Activity activity) {
        this.appId = appId;
    }

    @Override
    public void onFetched(Map<String, Object> served) {
        // Copying the defaults first makes served keys win on a clash and leaves the defaults map
        // itself unchanged.
        Map<String, Object> merged = new HashMap<>(defaults);
        merged.putAll(served);
        RemoteConfigLoader.values = merged;
        AppLog.debug("Remote config fetched for " + appId + ": " + merged);
    }

    @Override
    public void onFailed(Exception e) {
        AppLog.error("Remote config fetch failed", e);
        // A failure still makes values non-null, so a RemoteConfigWaiter polling for it stops
        // waiting.
        RemoteConfigLoader.values = new HashMap<>(defaults);
    }
}
