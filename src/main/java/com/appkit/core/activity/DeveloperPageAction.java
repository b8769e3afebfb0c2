/*
 * Menu action that parses the given url into an ACTION_VIEW intent; IntentAction.run later starts
 * it from the activity.
 */
package com.appkit.core.activity;

import android.content.Intent;
import android.net.Uri;

import com.appkit.common.menu.MenuEntry;

/**
 * Opens the developer's page.
 */
public class DeveloperPageAction extends IntentAction {
    public DeveloperPageAction(MenuActivity activity, String url, MenuEntry entry) {
        super(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
