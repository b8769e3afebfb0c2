package lib.ui.kit.widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.symevex.android42.types.J42Toolbar;

/**
 * The inner layout of a J42Toolbar that holds the views added to it; like the toolbar, it does not
 * clip its children.
 */
public class ToolbarContainer extends LinearLayout {

    public final J42Toolbar toolbar;

    public ToolbarContainer(J42Toolbar toolbar, Context context) {
        super(context);
        this.toolbar = toolbar;
        setClipChildren(false);
        setClipToPadding(false);
    }
}
