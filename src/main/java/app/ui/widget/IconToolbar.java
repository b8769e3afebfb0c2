/*
 * A Toolbar made in code with no XML attributes, whose navigation icon is the given drawable, also
 * kept in the public icon field.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Creates an ICON toolbar
 */
public class IconToolbar extends Toolbar
{
    public IconToolbar( ThemeFactory factory, Context context, Drawable icon ){
        super( context, null );
        this.icon = icon;
        setNavigationIcon( icon );
    }

    public final Drawable icon;
}
