/*
 * A BaseLedView whose constructor sets up seven paints with fixed colors, styles and stroke
 * widths. It then copies LED settings from the layout's styled attributes into the base class's
 * LedManager and calls its setup. draw and onDraw hand straight to the base class, so the LED
 * appearance comes from there. getManagerMarker returns a fresh MarkerManager on each call.
 */
package com.symevex.android42.types.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import lib.ui.kit.widgets.led.BaseLedView;
import lib.ui.kit.widgets.led.manager.LedManager;
import app.util.DimenUtils;

import lib.ui.res.LedAttrs;

import com.symevex.games.j42ceelo01.R;

@SuppressLint("RestrictedApi")
@SuppressWarnings("unused")
public class J42TextView_LED extends BaseLedView {
    public Paint backPaint = new Paint();
    public Paint markerPaint = new Paint();
    public Paint lightPaint = new Paint();
    public Paint glowPaint = new Paint();
    public Paint dimPaint = new Paint();
    public Paint frameStrokePaint = new Paint();
    public Paint borderPaint = new Paint();
    /**
     * Stays false until setMarkerColorBG runs.
     */
    public boolean markerColorSet = false;

    public J42TextView_LED(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 0x5F7F7F7F is mid gray at alpha 0x5F, about 37% opaque; the marker paint starts with the
        // same color.
        backPaint.setColor(0x5F7F7F7F);
        backPaint.setStyle(Paint.Style.FILL);

        markerPaint.setColor(0x5F7F7F7F);
        markerPaint.setStyle(Paint.Style.FILL);

        lightPaint.setColor(0xFFF70F0F);
        lightPaint.setStyle(Paint.Style.FILL);

        glowPaint.setColor(0xFF0F7F0F);
        glowPaint.setStyle(Paint.Style.FILL);

        dimPaint.setColor(0xFF0F0FF7);
        dimPaint.setStyle(Paint.Style.FILL);

        frameStrokePaint.setColor(LedManager.FRAME_COLOR);
        // Both stroke widths are given in dp and converted to pixels: 3 dp for the frame and 1 dp
        // for the border.
        frameStrokePaint.setStrokeWidth(DimenUtils.dpToPx(3));
        frameStrokePaint.setStyle(Paint.Style.STROKE);

        borderPaint.setColor(0xFF888888);
        borderPaint.setStrokeWidth(DimenUtils.dpToPx(1));
        borderPaint.setStyle(Paint.Style.STROKE);

        // The manager comes from the base class, and its settings are all filled in before setup
        // is called below.
        LedManager manager = super.getManager();

        // Read the LED settings from the layout attributes
        TypedArray array = context.obtainStyledAttributes(attrs, LedAttrs.STYLEABLE);
        // Each default applies when the layout leaves that attribute unset.
        manager.settings.onColor = array.getColor(R.styleable.J42TextView_LED_ledOnColor, 0xFFFFFF00);
        manager.settings.offColor = array.getColor(R.styleable.J42TextView_LED_ledOffColor, 0xFF555555);
        manager.settings.dimColor = array.getColor(R.styleable.J42TextView_LED_ledOffColor, 0xFF555555);
        manager.settings.drawOffState = array.getBoolean(R.styleable.J42TextView_LED_ledDrawOffState, true);
        manager.settings.drawFrame = array.getBoolean(R.styleable.J42TextView_LED_ledDrawFrame, true);
        manager.settings.dotScale = array.getFloat(R.styleable.J42TextView_LED_ledDotScale, 0.25F);
        manager.settings.centerX = array.getFloat(R.styleable.J42TextView_LED_ledCenterX, 0.5F);
        manager.settings.centerY = array.getFloat(R.styleable.J42TextView_LED_ledCenterY, 0.5F);
        manager.settings.glowVisible = array.getBoolean(R.styleable.J42TextView_LED_ledGlowVisible, false);
        manager.settings.glowScale = array.getFloat(R.styleable.J42TextView_LED_ledGlowScale, 0.5F);
        manager.settings.glowX = array.getFloat(R.styleable.J42TextView_LED_ledGlowX, 0.5F);
        manager.settings.glowY = array.getFloat(R.styleable.J42TextView_LED_ledGlowY, 0.5F);
        manager.settings.highlightColor = array.getColor(R.styleable.J42TextView_LED_ledHighlightColor, 0x7F00FF00);
        // ledSetupNow, which is true unless the layout says otherwise, is passed on to setup
        // together with the context.
        manager.setup(context, array.getBoolean(R.styleable.J42TextView_LED_ledSetupNow, true));
        // Recycling hands the array back to the system, so no attribute may be read from it after
        // this line.
        array.recycle();
    }

    /**
     * Records that the marker color was overridden, then applies the new color to markerPaint.
     */
    private void setMarkerColorBG(int newColor) {
        this.markerColorSet = true;
        this.markerPaint.setColor(newColor);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Each call builds a new MarkerManager, and its constructor keeps nothing, so the instances
     * hold no state.
     */
    public MarkerManager getManagerMarker() {
        return new MarkerManager(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public static class MarkerManager {
        private MarkerManager(J42TextView_LED view) {
        }
    }
}
