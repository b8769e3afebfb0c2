package lib.ui.kit.widgets.led;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import lib.ui.kit.widgets.led.manager.LedManager;

/**
 * Draws an LED from its manager's settings: the glow when visible and lit, the dim body, the dot
 * in the on colour (or the off colour when unlit, if drawn), a highlight and the frame.
 */
public class BaseLedView extends View {

    private final LedManager manager = new LedManager();

    public BaseLedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LedManager getManager() {
        return manager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LedManager.Settings settings = manager.settings;
        int width = getWidth();
        int height = getHeight();
        float size = Math.min(width, height);
        float cx = settings.centerX * width;
        float cy = settings.centerY * height;
        float radius = settings.dotScale * size;

        if (settings.glowVisible && manager.lit) {
            canvas.drawCircle(settings.glowX * width, settings.glowY * height, settings.glowScale * size,
                    manager.glowPaint);
        }
        canvas.drawCircle(cx, cy, radius, manager.dimPaint);
        if (manager.lit) {
            canvas.drawCircle(cx, cy, radius * 0.75f, manager.onPaint);
        } else if (settings.drawOffState) {
            canvas.drawCircle(cx, cy, radius * 0.75f, manager.offPaint);
        }
        // A small reflection at the upper left of the dot.
        canvas.drawCircle(cx - radius / 3, cy - radius / 3, radius / 4, manager.highlightPaint);
        if (settings.drawFrame) {
            canvas.drawCircle(cx, cy, radius, manager.framePaint);
        }
    }
}
