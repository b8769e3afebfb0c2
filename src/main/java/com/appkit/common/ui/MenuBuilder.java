package com.appkit.common.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.appkit.common.menu.MenuEntry;
import com.appkit.common.menu.SubMenuEntry;
import com.symevex.android42.application.J42ApplicationMain_DATA;

import support.base.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds items to an options menu and wraps each in a MenuEntry. Item ids are unique in the process, so
 * several builders may add to the same menu.
 */
public class MenuBuilder {
    private final Activity activity;
    private final J42ApplicationMain_DATA appData;
    private final Menu menu;
    private final Map<MenuItem, MenuEntry> entries = new HashMap<>();

    public MenuBuilder(Activity activity, J42ApplicationMain_DATA appData, Menu menu) {
        this.activity = activity;
        this.appData = appData;
        this.menu = menu;
    }

    /** An item with the drawable as icon, shown as action if there is room; order sorts it among the items. */
    public MenuEntry addItem(String title, int drawableRes, int order) {
        return addIconItem(title, activity.getDrawable(drawableRes), order);
    }

    public MenuEntry addIconItem(String title, Drawable icon, int order) {
        MenuItem item = menu.add(Menu.NONE, View.generateViewId(), order, title);
        item.setIcon(icon);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return entry(item);
    }

    /**
     * Turns an item added by this builder into a sub-menu host: the item is replaced by a sub-menu with the
     * same id, title, order and icon, and its entry's menuItem becomes the host item.
     */
    public SubMenuEntry addSubMenu(MenuItem item, boolean headerIcon) {
        menu.removeItem(item.getItemId());
        SubMenu subMenu = menu.addSubMenu(Menu.NONE, item.getItemId(), item.getOrder(), item.getTitle());
        // the host is found by id: not every Menu returns it from SubMenu.getItem() (Robolectric's RoboMenu)
        MenuItem host = menu.findItem(item.getItemId());
        host.setIcon(item.getIcon());
        host.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        if (headerIcon) {
            subMenu.setHeaderIcon(item.getIcon());
        }
        entries.get(item).menuItem = host;
        return new SubMenuEntry(subMenu);
    }

    public MenuEntry addTextSubItem(SubMenuEntry subMenu, String title) {
        return entry(subMenu.subMenu.add(Menu.NONE, View.generateViewId(), Menu.NONE, title));
    }

    public MenuEntry addSubItem(SubMenuEntry subMenu, int stringRes) {
        return addTextSubItem(subMenu, activity.getString(stringRes));
    }

    private MenuEntry entry(MenuItem item) {
        MenuEntry entry = new MenuEntry(activity, appData, item);
        entries.put(item, entry);
        return entry;
    }

    /** Which entries the menu shows, the entries made, and the callbacks of the privacy entry and of building. */
    public static class Config {
        public boolean showDebugMenu;
        public boolean showDeviceInfo;
        public boolean showCrashNonFatal;
        public boolean showCrashFatal;
        public boolean showColor;
        public boolean showFullScreen;
        public boolean showHelp;
        public boolean showDeveloperMessages;
        public boolean showFeedback;
        public boolean showResetHints;
        public boolean showAppSettings;
        public boolean showRating;
        public boolean showDeveloperPage;
        public boolean showPrivacyPolicy;

        public MenuEntry debugItem;
        public MenuEntry deviceInfoItem;
        public MenuEntry crashNonFatalItem;
        public MenuEntry crashFatalItem;
        public MenuEntry colorItem;
        public MenuEntry fullScreenItem;
        public MenuEntry helpItem;
        public MenuEntry developerMessagesItem;
        public MenuEntry feedbackItem;
        public MenuEntry resetHintsItem;
        public MenuEntry appSettingsItem;
        public MenuEntry ratingItem;
        public MenuEntry developerPageItem;
        public MenuEntry privacyPolicyItem;
        public MenuEntry googleSettingsItem;
        public MenuEntry soundSettingsItem;
        public MenuEntry ttsSettingsItem;

        public ResultCallback privacyCallback;
        public InitCallback initCallback;
    }

    /** Adds the activity's own items, called with the builder before the standard entries. */
    public interface InitCallback {
        void onInit(MenuBuilder builder);
    }
}
