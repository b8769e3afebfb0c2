package com.appkit.core.activity;

import android.content.Intent;
import android.net.Uri;

import com.appkit.common.menu.MenuEntry;

/**
 * Opens the app's store page, to rate it.
 */
public class RatingAction extends IntentAction {
    public RatingAction(MenuActivity activity, String url, MenuEntry entry) {
        super(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
