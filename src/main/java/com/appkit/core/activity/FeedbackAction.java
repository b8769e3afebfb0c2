package com.appkit.core.activity;

import android.content.Intent;
import android.net.Uri;

import com.appkit.common.menu.MenuEntry;

/**
 * Starts an email about the app; the subject names the app and its version.
 */
public class FeedbackAction extends IntentAction {
    public FeedbackAction(MenuActivity activity, String appName, String version, MenuEntry entry) {
        super(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + appName + " " + version));
    }
}
