/*
 * Reads CURRENT_VERSION from a remote config map and compares it as a long with the app's version.
 * When the remote value is higher, it shows a dialog whose Update button opens the store page for
 * this package. It then always passes TRUE to the next callback, without waiting for the dialog.
 */
package com.appkit.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.symevex.android42.application.J42ApplicationMain_DATA;

import support.base.ResultCallback;

import java.util.Map;

/**
 * Compares the remote config's CURRENT_VERSION with this app's version; where it is newer, offers
 * the update on the store page. Then runs the next step with TRUE.
 */
public class VersionCheckCallback {
    private final int version;
    private final Drawable icon;
    private final Activity activity;
    private final int stringRes;
    private final ResultCallback next;

    public VersionCheckCallback(ThemedActivity.ActivityHelper helper, int version, Drawable icon, Activity activity,
                                int stringRes, Object unused, ResultCallback next) {
        this.version = version;
        this.icon = icon;
        this.activity = activity;
        this.stringRes = stringRes;
        this.next = next;
    }

    public void check(Map<String, Object> values) {
        // A null map or a missing key both yield null, and no dialog is shown.
        Object remote = values == null ? null : values.get(J42ApplicationMain_DATA.RemoteConfigKey.CURRENT_VERSION.name());
        // The value is turned into text and parsed as a long; for example, "12" against version 11
        // shows the dialog, while 11 does not. Text that is not a whole number makes parseLong
        // throw before next is called.
        if (remote != null && Long.parseLong(String.valueOf(remote)) > version) {
            // The store link is built from this activity's package name, not from a configured
            // url.
            final Uri store = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            new AlertDialog.Builder(activity)
                    .setIcon(icon)
                    .setTitle(activity.getString(stringRes))
                    .setMessage("Version " + remote + " is available.")
                    .setPositiveButton("Update", (dialog, which) ->
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, store)))
                    .show();
        }
        // The next step runs right after show returns, whether or not the dialog appeared or the
        // user has answered.
        next.apply(Boolean.TRUE);
    }
}
