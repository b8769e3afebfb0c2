package com.appkit.core.activity;

import android.app.Application;

import com.symevex.android42.application.J42ApplicationMain_DATA;

/**
 * Finds the application data: the application itself.
 */
public class AppDataLocator {
    public static J42ApplicationMain_DATA get(Application application) {
        return (J42ApplicationMain_DATA) application;
    }
}
