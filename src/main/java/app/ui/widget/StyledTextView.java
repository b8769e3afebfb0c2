package app.ui.widget;

import android.content.Context;
import android.widget.TextView;

import app.util.DimenUtils;

/**
 * A TextView in the given colour, with the factory's text style.
 */
public class StyledTextView extends TextView {

    public StyledTextView( ThemeFactory factory, Context context, int paddingDp, int color, boolean singleLine ){
        super( context );
        int padding = DimenUtils.dpToPx( paddingDp );
        setPadding( padding, padding, padding, padding );
        setTextColor( color );
        setSingleLine( singleLine );
        factory.applyTextStyle( this );
    }
}
