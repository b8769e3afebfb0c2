package com.appkit.common.config;

import android.app.Activity;

import java.util.Map;

import c.d.d.RemoteConfigServer;

/**
 * Loads the remote config: fetches the served values and merges them over the defaults.
 * {@link #values} is null until the fetch has ended.
 */
public class RemoteConfigLoader {
    public static Map<String, Object> values;

    public static void load(Activity activity, Map<String, Object> defaults, RemoteConfigListener listener) {
        values = null;
        listener.defaults = defaults;
        RemoteConfigServer.fetch(listener.appId, listener);
    }
}
