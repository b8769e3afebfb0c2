package lib.ui.kit.widgets.led.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Holds an LED's settings, its state (lit or not) and the paints prepared from the settings.
 */
public class LedManager {

    public static final int FRAME_COLOR = 0xFF444444;

    public final Settings settings = new Settings();

    public boolean lit;

    public final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sets the state and prepares the paints from the current settings; call it again after the
     * settings change.
     */
    public void setup(Context context, boolean lit) {
        this.lit = lit;
        onPaint.setColor(settings.onColor);
        offPaint.setColor(settings.offColor);
        dimPaint.setColor(settings.dimColor);
        // The glow is the on colour at a quarter of its alpha.
        glowPaint.setColor((settings.onColor & 0x00FFFFFF) | (Color.alpha(settings.onColor) / 4 << 24));
        highlightPaint.setColor(settings.highlightColor);
        framePaint.setColor(FRAME_COLOR);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /**
     * Colours, and positions and sizes as fractions of the view (sizes of its smaller side).
     */
    public static class Settings {
        public int onColor;
        public int offColor;
        public int dimColor;
        public boolean drawOffState;
        public boolean drawFrame;
        public float dotScale;
        public float centerX;
        public float centerY;
        public boolean glowVisible;
        public float glowScale;
        public float glowX;
        public float glowY;
        public int highlightColor;
    }
}
