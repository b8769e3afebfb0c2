package com.appkit.common.menu;

import android.view.SubMenu;

/**
 * A sub-menu made by MenuBuilder.addSubMenu; its items are added through the builder.
 */
public class SubMenuEntry {
    public final SubMenu subMenu;

    public SubMenuEntry(SubMenu subMenu) {
        this.subMenu = subMenu;
    }
}
