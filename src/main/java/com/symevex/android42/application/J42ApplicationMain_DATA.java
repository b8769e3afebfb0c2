/*
 * Application class that keeps the app's stored settings in one private SharedPreferences file and
 * a map of remote config defaults. It also holds a one-shot gate for the developer messages.
 * onCreate initialises ThemeResources before any activity runs, and the color getters and setter
 * read and write keys in that same file.
 */
package com.symevex.android42.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.ui.widget.ThemeResources;

/**
 * The application's data: its stored settings, the remote config defaults and the
 * developer-messages gate.
 */
public class J42ApplicationMain_DATA extends Application {
    public enum RemoteConfigKey { CURRENT_VERSION }

    /**
     * Opened (counted down) once the developer messages may be fetched.
     */
    public static class Gate {
        /**
         * The count is one, so a single countDown opens the gate for good, and await returns at
         * once from then on.
         */
        public final CountDownLatch latch = new CountDownLatch(1);
    }

    public final Gate developerMessagesThreadGate = new Gate();
    public final Map<String, Object> remoteConfigDefaults = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity's onCreate, so activities can rely on ThemeResources being
        // initialised.
        ThemeResources.init(this);
    }

    public SharedPreferences getSettings() {
        // Every call asks for the same file "j42_settings", so all getters and setters share one
        // store.
        return getSharedPreferences("j42_settings", MODE_PRIVATE);
    }

    public int getColorIndex(Activity activity) {
        // This returns 0 until setColorIndex has stored a value.
        return getSettings().getInt("color_index", 0);
    }

    public void setColorIndex(int colorIndex) {
        // The write is asynchronous through apply, but an immediate getColorIndex already sees the
        // new value.
        getSettings().edit().putInt("color_index", colorIndex).apply();
    }

    public boolean getColorIsDarkGradient(Activity activity) {
        // This returns false until "color_dark_gradient" is stored.
        return getSettings().getBoolean("color_dark_gradient", false);
    }

    public Map<String, Object> getRemoteConfigDefaults() {
        // This returns the field itself, so entries a caller adds to it land in the shared map.
        return remoteConfigDefaults;
    }
}
