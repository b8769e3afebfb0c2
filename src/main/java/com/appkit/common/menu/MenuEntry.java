package com.appkit.common.menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import com.symevex.android42.application.J42ApplicationMain_DATA;
import com.symevex.games.j42ceelo01.R;

import app.util.ToastHelper;

/**
 * One menu item and its hint: perform() shows the hint the first time for its id, then runs the action.
 */
public class MenuEntry {
    public MenuItem menuItem;
    private final Activity activity;
    private final J42ApplicationMain_DATA appData;
    private int hintId;
    private int hintTitleRes;
    private int hintTextRes;

    public MenuEntry(Activity activity, J42ApplicationMain_DATA appData, MenuItem menuItem) {
        this.activity = activity;
        this.appData = appData;
        this.menuItem = menuItem;
    }

    public void setHint(int hintId, int titleRes, int textRes) {
        this.hintId = hintId;
        this.hintTitleRes = titleRes;
        this.hintTextRes = textRes;
    }

    public void setIcon(Activity activity, int drawableRes) {
        menuItem.setIcon(activity.getDrawable(drawableRes));
    }

    /** Shows the hint if its id has not been shown yet (kept as "hint_<id>" in the settings), then runs the action. */
    public void perform(Runnable action) {
        SharedPreferences settings = appData.getSettings();
        String key = "hint_" + hintId;
        if (hintId != 0 && !settings.getBoolean(key, false)) {
            ToastHelper.showHint(activity, Gravity.CENTER, Toast.LENGTH_LONG,
                    activity.getDrawable(R.drawable.j42_hint_screen_064x064_01_9p),
                    activity.getString(hintTitleRes) + "\n" + activity.getString(hintTextRes));
            settings.edit().putBoolean(key, true).apply();
        }
        if (action != null) {
            action.run();
        }
    }
}
