/*
 * Builds styled views in code (text, dividers, three-cell rows and toolbars) and holds the
 * typeface, text size and four background drawables that BackgroundApplier copies. One factory is
 * shared through the static instance field, which each constructor call overwrites, so getInstance
 * hands back the most recently built factory. The public style fields are read at the moment a
 * view is built or styled, so changing them affects only views made or styled afterwards.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.util.DimenUtils;

import java.util.Stack;

/**
 One factory to rule them all
 */
public class ThemeFactory {

    public class ThemeStack<T> extends Stack<T> {

    }

    public static ThemeFactory instance = null;

    /**
     * Returns the shared factory if there is one; otherwise the new factory becomes the shared one
     * through its constructor.
     */
    public static ThemeFactory getInstance( Context context ){
        if ( instance!=null ) return instance;
        return new ThemeFactory( context );
    }

    public final ThemeResources resources;
    public int buttonMarginV = DimenUtils.dpToPx( 0 );
    public Typeface normal = Typeface.DEFAULT;
    public int minHeight = DimenUtils.dpToPx( 48 );
    public int textSize = 16;
    public Drawable defaultStart = null;
    public Drawable defaultEnd = null;
    public Drawable activeStart = null;
    public Drawable activeEnd = null;

    public ThemeFactory( Context context ){
        instance =this;
        resources = ThemeResources.getInstance();
        // A single platform drawable object is assigned to all four backgrounds; BackgroundApplier
        // copies it through its constant state before each use, so views do not share this object.
        Drawable background = context.getResources().getDrawable( android.R.drawable.btn_default_small );
        this.defaultEnd = background;
        this.defaultStart = background;
        this.activeStart = background;
        this.activeEnd = background;
    }

    /**
     * Gives any TextView the factory typeface and size. Because Button is a TextView, buttons get
     * both as well and also have the all-caps transform turned off. Returns the same view so the
     * call can be chained.
     */
    public View applyTextStyle( View v ){
        if ( v instanceof TextView){
            TextView textView = (TextView) v;
            textView.setTypeface( normal, Typeface.NORMAL);
            if ( textSize != 0 ) {
                // textSize is in scaled pixels; a size of 0 keeps the view's own size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
        if ( v instanceof Button){
            ((Button) v).setAllCaps( false );
        }
        return v;
    }

    public View createDivider( Context context, int size, int color ){
        View divider = new View(context);
        // size is the divider's height in pixels, and it spans the full parent width.
        divider.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, size ) );
        divider.setBackgroundColor( color );
        return divider;
    }

    public View createRow(
        Context context,
        String leftTxt,
        String centerTxt,
        String rightTxt,
        int leftAlignment,
        int rightAlignment
    ){
        // [FLEX1]  [FLEX 0] [FLEX1]
        LinearLayout view = new LinearLayout( context );
        view.setOrientation( LinearLayout.HORIZONTAL );
        view.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );

        // Each cell adds itself to the row from its instance initializer. The left and right cells
        // are skipped when their text is null, but the center cell is always added, so a row with
        // both side texts null holds only the center cell.
        if ( leftTxt !=null )
        new AppCompatTextView (context,null){{
            setText(leftTxt);
            setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1 ) );
            setGravity( leftAlignment );
            view.addView(this);
        }};
        new AppCompatTextView (context,null){{
            setText(centerTxt);
            // Weight 0 with wrap_content keeps the center cell at its text width, while the
            // weighted side cells share the rest.
            setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0 ) );
            setGravity( Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );
            view.addView( this );
        }};
        if ( rightTxt !=null )
        new AppCompatTextView (context,null){{
            setText(rightTxt);
            setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1 ) );
            setGravity( rightAlignment );
            view.addView(this);
        }};
        return view;
    }

    public TextView createText(Context ctx, String text, int color) {
        TextView view = new StyledTextView(
            this,
            ctx,
            10,
            color,
            false
        );
        if ( text!=null ){
            // Newlines become <br> because HTML parsing folds plain line breaks into spaces;
            // Android N and later take the mode flag, while older versions only have the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.setText( Html.fromHtml( text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY ) );
            } else {
                view.setText( Html.fromHtml( text.replace("\n", "<br>") ) );
            }
        }
        // Styling runs after the text is set, so the factory typeface and size are applied last.
        applyTextStyle( view );
        return view;
    }

    public Toolbar createToolbar(Context ctx, String title ){
        // The toolbar is built with no navigation icon.
        IconToolbar toolbar = new IconToolbar(this,ctx, null );
        toolbar.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        if ( title!=null ){
            // The title is a child TextView with the factory typeface at a fixed 20 sp rather than
            // textSize.
            TextView toolbarTitle = new TextView( ctx );
            toolbarTitle.setText( title );
            toolbarTitle.setTypeface( normal, Typeface.NORMAL );
            toolbarTitle.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20 );
            toolbar.addView( toolbarTitle );
        }
        return toolbar;
    }


    public interface ThemeMarker {

    }

}
