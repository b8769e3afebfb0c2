package lib.ui.kit.widgets;

import android.annotation.SuppressLint;

import androidx.appcompat.view.menu.MenuBuilder;

import com.symevex.android42.types.J42Toolbar;

/**
 * The menu of a J42Toolbar; appcompat's MenuBuilder keeps the items.
 */
@SuppressLint("RestrictedApi")
public class ToolbarMenu extends MenuBuilder {

    public final J42Toolbar toolbar;

    public ToolbarMenu(J42Toolbar toolbar) {
        super(toolbar.getContext());
        this.toolbar = toolbar;
    }
}
