/*
 * Base activity that applies its constructor switches for options menu, full screen,
 * keep-screen-on and title once the window and action bar exist. It shares itself with menu
 * actions through menuSupport, and it clears the stored hint flags in the application's settings.
 * The flags are added in onCreate and the title switch is applied in onPostCreate, after the
 * subclass may have set a toolbar.
 */
package com.appkit.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Toast;

import com.appkit.common.menu.MenuEntry;
import com.appkit.common.ui.MenuBuilder;
import com.appkit.common.ui.PermissionDialog;
import com.appkit.common.util.OrientationGuard;

/**
 * A themed activity with the app's options menu, its hints and its dialogs.
 */
public abstract class MenuActivity extends ThemedActivity {
    /**
     * Actions such as FullScreenAction and DeviceInfoAction are built with this object and reach
     * the activity through its activity field.
     */
    public final MenuSupport menuSupport = new MenuSupport();
    public final Strings strings = new Strings();
    public final PermissionDialog permissionDialog = new PermissionDialog();
    public final boolean optionsMenu;
    public final int appVersion;
    public final boolean fullScreen;
    public final boolean keepScreenOn;
    public final boolean showTitle;

    public static class MenuSupport {
        public OrientationGuard.Protection orientationProtection;
        public MenuActivity activity;
        public MenuBuilder.Config config;
    }

    public class Strings {
        public String get(int resId) {
            return getString(resId);
        }
    }

    public MenuActivity(boolean optionsMenu, int appVersion, boolean fullScreen, boolean keepScreenOn, boolean showTitle) {
        this.optionsMenu = optionsMenu;
        this.appVersion = appVersion;
        this.fullScreen = fullScreen;
        this.keepScreenOn = keepScreenOn;
        this.showTitle = showTitle;
        // This is set in the constructor, so actions built with menuSupport can reach the activity
        // before onCreate runs.
        menuSupport.activity = this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flags are only added here, never cleared; after creation, FullScreenAction can
        // toggle the fullscreen bit.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The support action bar is null unless a toolbar or theme provides one, so the title
        // switch is skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is shown only when both the superclass and optionsMenu agree; a false
        // optionsMenu hides it even if items were inflated.
        return super.onCreateOptionsMenu(menu) && optionsMenu;
    }

    /**
     * Forgets which hints were shown, so each shows again.
     */
    public void enableHints() {
        SharedPreferences settings = activityHelper.appData.getSettings();
        SharedPreferences.Editor editor = settings.edit();
        // Every key starting with "hint_" is removed. Removals are queued in the editor and only
        // take effect at apply, after the loop.
        for (String key : settings.getAll().keySet()) {
            if (key.startsWith("hint_")) {
                editor.remove(key);
            }
        }
        // apply writes asynchronously, so a hint check made straight afterwards already sees the
        // keys as removed in memory.
        editor.apply();
    }

    public void showDeveloperMessages(MenuEntry entry) {
        // The toast shows the title of the tapped menu item.
        Toast.makeText(this, entry.menuItem.getTitle(), Toast.LENGTH_SHORT).show();
    }
}
