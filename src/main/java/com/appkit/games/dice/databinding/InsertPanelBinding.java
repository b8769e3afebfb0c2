package com.appkit.games.dice.databinding;

import android.view.View;

/**
 * The included insert panel (layout insert_panel), which holds the TextView status.
 */
public class InsertPanelBinding {
    public final View rootView;

    public InsertPanelBinding(View rootView) {
        this.rootView = rootView;
    }

    public static InsertPanelBinding bind(View view) {
        return new InsertPanelBinding(view);
    }
}
