package com.appkit.core.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * A menu action that starts one intent from the activity.
 */
abstract class IntentAction implements Runnable {
    private final Activity activity;
    private final Intent intent;

    IntentAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
