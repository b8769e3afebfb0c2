/*
 * Sets a view's background to a copy of one of the ThemeFactory's four drawables and then tints
 * it. primary picks the active pair and style picks start (1) or end (any other value), so primary
 * true with style 2 uses activeEnd. The copy comes from the drawable's constant state, so each
 * view gets its own Drawable object. The tint is multiplied in with a color filter, and a view
 * left with no background at all is painted red instead.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.appkit.common.util.ThemeColors;

public class BackgroundApplier implements Runnable {


    public BackgroundApplier( ThemeFactory factory, boolean primary, int style, View view, Context context ) {
        this.factory = factory;
        this.primary = primary;
        this.style = style;
        this.target = view;
        this.context = context;
    }

    @Override
    public void run() {
        if ( primary ){
            if ( style ==1 ) {
                // A chosen drawable that is null or has no constant state leaves the view's
                // current background in place, and the steps below still tint that one.
                if ( factory.activeStart!=null && factory.activeStart.getConstantState()!=null )target.setBackground( factory.activeStart.getConstantState().newDrawable() );
            } else {
                if ( factory.activeEnd!=null && factory.activeEnd.getConstantState()!=null )target.setBackground( factory.activeEnd.getConstantState().newDrawable() );
            }
        } else {
            if (style == 1) {
                if ( factory.defaultStart!=null && factory.defaultStart.getConstantState()!=null ) target.setBackground( factory.defaultStart.getConstantState().newDrawable() );
            } else {
                if ( factory.defaultEnd!=null && factory.defaultEnd.getConstantState()!=null )target.setBackground( factory.defaultEnd.getConstantState().newDrawable() );
            }
        }
        Drawable drawable = target.getBackground();
        if ( drawable != null ){
            drawable.setColorFilter( ThemeColors.getTintColor( context ), PorterDuff.Mode.MULTIPLY );
        }
        else {
            target.setBackgroundColor( Color.RED );
        }
    }

    public final View target;
    public final int style;
    public final boolean primary;
    public final Context context;
    public final ThemeFactory factory;

}
