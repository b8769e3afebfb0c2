/*
 * Draws a text view as a round button: an oval fill from the view's background color, then the
 * text, then either an outline oval or, when checked, three concentric circles, with a
 * half-transparent white wash over everything while disabled. The constructor calls createManager,
 * which reads the background and its tint into colors, clears the background, builds the four
 * paints and, on the first call in the process, starts an intro animation. Oval bounds and circle
 * sizes are worked out lazily in the first draw, and again after onSizeChanged clears boundsReady.
 * setChecked, setColorFill and setColorOutline change state or paints and invalidate to redraw.
 */
package com.symevex.android42.types;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appkit.common.util.ThemeColors;

import com.symevex.games.j42ceelo01.R;

import debug.errors.DebugException;

@SuppressLint({"AppCompatCustomView", "Deprecated"})
@Deprecated
public class J42TextView extends TextView {

    public final Context context;

    // Cleared by onSizeChanged so that the next draw recomputes diameter, radius and bounds.
    public boolean boundsReady = false;

    // Set in draw from the smaller canvas side; radius is half of it, rounded down by integer
    // division.
    public int diameter = 0;
    public int radius = 0;

    // Taken from a ColorDrawable background if there is one, otherwise from the theme accent
    // color.
    public int fillColor;

    public int highlightColor;
    public int outlineColor; // stroke color
    public float strokeWidth;

    public Paint fillPaint = null;

    public Paint highlightPaint = null;

    public Paint outlinePaint = null;

    public Paint shadowPaint = null;

    // Null until the first draw; it is the clip rectangle inset by strokeWidth at the top and left
    // and by twice that at the right and bottom.
    public RectF bounds;

    public boolean checked = false;

    public static boolean firstRun = true; // only the first view created plays the intro animation
    public TextViewManager manager;

    public J42TextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        new DebugException(" multiple J42TextView ").printStackTrace();

        // createManager runs while manager is still null, so it returns a new TextViewManager; the
        // context field is assigned only after this call, so createManager works from its
        // parameter.
        this.manager = this.createManager(context);

        this.context = context;

        if (true)
            Thread.dumpStack();
    }

    public final TextViewManager createManager(@NonNull final Context context) {
        setClickable(true);

        // Default stroke width
        setStrokeWidth(2);

        // Fill color from background
        Drawable background = getBackground();

        // Only a plain ColorDrawable yields a color; any other drawable, or none, falls back to
        // the theme accent.
        if (background instanceof ColorDrawable) {
            fillColor = ((ColorDrawable) background).getColor();
        } else {
            fillColor = ThemeColors.getAccentColor(context);
        }
        // Remove background
        setBackground(null);

        // Set stroke color
        ColorStateList colorStateList = getBackgroundTintList();

        // The tint list's default color becomes the outline color, and the shadow paint is derived
        // from it as well.
        if (colorStateList != null) {
            outlineColor = colorStateList.getDefaultColor();
        } else {
            // Default black
            outlineColor = Color.BLACK;
        }
        // 0x7FFFFFFF is white at half alpha, drawn over the whole view while it is disabled.
        highlightColor = 0x7FFFFFFF;

        // The static flag is cleared before the animation starts, so later instances and later
        // calls on this one never replay it.
        if (firstRun) {
            firstRun = false;

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.j42animation_001);

            startAnimation(animation);
        }

        // The paints copy strokeWidth at this point; a later setStrokeWidth reaches them only if
        // this method runs again. setColorFill and setColorOutline update the paints themselves.
        outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStrokeWidth(strokeWidth);

        highlightPaint = new Paint();
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStrokeWidth(strokeWidth);

        shadowPaint = new Paint();
        // The mask keeps RGB and only the low five bits of alpha; for example, opaque black
        // 0xFF000000 becomes 0x1F000000.
        shadowPaint.setColor(outlineColor & 0x1fffffff); // outline color with reduced alpha
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // A second call returns the manager already stored, so only the colors and paints are
        // rebuilt.
        return this.manager
                == null ? new TextViewManager(context, this) : this.manager;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!boundsReady) {
            boundsReady = true;

            diameter = Math.min(canvas.getHeight(), canvas.getWidth());
            radius = diameter / 2;

            Rect boundsTemp = canvas.getClipBounds();

            // With strokeWidth 2 and clip bounds 0,0,100,100 this gives 2,2,96,96, so the oval is
            // inset more on the right and bottom than on the left and top.
            bounds = new RectF(
                    boundsTemp.left + strokeWidth,
                    boundsTemp.top + strokeWidth,
                    boundsTemp.right - strokeWidth * 2,
                    boundsTemp.bottom - strokeWidth * 2
            );
        }

        // Draw fill
        canvas.drawOval(bounds, fillPaint);

        // Draw text
        if (this.isEnabled() || !checked) {
            // The text is skipped only when the view is both disabled and checked.
            super.draw(canvas);
        }

        // Draw decoration
        if (checked) {
            // Draw concentric circles when checked
            canvas.drawCircle(diameter / 2, diameter / 2, radius - strokeWidth, outlinePaint);
            // For a 100 px diameter the radius is 50, so circles of 50 minus strokeWidth, 25 and
            // 12 (50 / 4 rounded down) share the center (50, 50); that center comes from diameter,
            // not from bounds.
            canvas.drawCircle(diameter / 2, diameter / 2, radius / 2, shadowPaint);
            canvas.drawCircle(diameter / 2, diameter / 2, radius / 4, shadowPaint);
        } else {
            // Unchecked, an enabled view gets the solid outline and a disabled one gets the faint
            // shadow outline.
            if (isEnabled())
                canvas.drawOval(bounds, outlinePaint);
            else
                canvas.drawOval(bounds, shadowPaint);
        }

        // Draw over component
        if (!isEnabled())
            canvas.drawOval(bounds, highlightPaint);
    }

    public TextViewManager getManager()
    {
        return this.manager;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a real size change forces new bounds; a layout pass at the same size keeps the
        // cached ones.
        if (w != oldw || h != oldh) {
            // If size changed, reset bounds
            this.boundsReady = false;
        }
    }

    // Redraws to switch between the plain outline and the concentric circles.
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColorFill(String color) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized string, before the
        // fill color or paint changes.
        fillColor = Color.parseColor(color);
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setColorOutline(String color) {
        outlineColor = Color.parseColor(color);
        outlinePaint.setColor(outlineColor);
        // Keeps the shadow paint on the new outline color, with the same alpha mask that
        // createManager applies.
        shadowPaint.setColor(outlineColor & 0x1fffffff);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setStrokeWidth(int strokeWidthDp) {
        // Converts dp to pixels, so 2 dp at density 3.0 gives 6 px. draw reads this field
        // directly, so the checked outer circle changes at once, while bounds change only after
        // the next size change.
        this.strokeWidth = strokeWidthDp * getContext().getResources().getDisplayMetrics().density;
    }

    // Holds the context and the view; the private constructor means that only J42TextView creates
    // one.
    public static class TextViewManager
    {
        public final Context context;
        public final J42TextView view;

        private TextViewManager(Context context, J42TextView view)
        {
            this.context = context;
            this.view = view;
        }

    }
}
