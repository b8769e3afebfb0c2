/*
 * Debug menu action that gets the device properties from DimenUtils and copies them into a
 * TreeMap, so they are ordered by name. It then shows them one per line in a dialog with an OK
 * button.
 */
package com.appkit.core.activity;

import android.app.AlertDialog;

import java.util.Map;
import java.util.TreeMap;

import app.util.DimenUtils;

/**
 * Debug menu: shows the device properties in a dialog, sorted by name.
 */
public class DeviceInfoAction implements Runnable {
    private final MenuActivity.MenuSupport support;

    public DeviceInfoAction(MenuActivity.MenuSupport support) {
        this.support = support;
    }

    @Override
    public void run() {
        MenuActivity activity = support.activity;
        StringBuilder text = new StringBuilder();
        // The TreeMap copy orders keys by String order, so for example "density" is listed before
        // "width"; each line reads "key: value" and ends with a newline.
        for (Map.Entry<String, String> property : new TreeMap<>(DimenUtils.getDeviceProperties(activity, true)).entrySet()) {
            text.append(property.getKey()).append(": ").append(property.getValue()).append('\n');
        }
        // The OK button has a null listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Device Info")
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
