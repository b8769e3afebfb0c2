/*
 * Robolectric tests checking that J42TextView_LED reads its LED attributes into
 * LedManager.Settings and draws the lit dot. The first test sets the colours, dot scale, glow and
 * frame, then checks the centre pixel. The second leaves the attributes unset to check every
 * default and the state when ledSetupNow is false.
 */
package com.symevex.android42.types.android;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.symevex.games.j42ceelo01.R;

import lib.ui.kit.widgets.led.manager.LedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedTest {
    /**
     * A field initialiser: JUnit makes a new instance per test, so each test gets its own
     * activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void layoutAttributesSetTheLed() {
        J42TextView_LED led = new J42TextView_LED(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ledOnColor, "#FF112233")
                .addAttribute(R.attr.ledOffColor, "#FF445566")
                .addAttribute(R.attr.ledDotScale, "0.4")
                .addAttribute(R.attr.ledGlowVisible, "true")
                .addAttribute(R.attr.ledDrawFrame, "false").build());
        LedManager.Settings settings = led.getManager().settings;
        assertEquals(0xFF112233, settings.onColor);
        assertEquals(0xFF445566, settings.offColor);
        assertEquals(0.4f, settings.dotScale, 0);
        assertTrue(settings.glowVisible);
        assertFalse(settings.drawFrame);
        // With ledSetupNow unset, the LED starts lit.
        assertTrue(led.getManager().lit);
        led.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        led.draw(new Canvas(bitmap));
        // The centre pixel of the 100 by 100 view is exactly the opaque on colour.
        assertEquals(0xFF112233, bitmap.getPixel(50, 50));
    }

    @Test
    public void unsetAttributesTakeDefaults() {
        J42TextView_LED led = new J42TextView_LED(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ledSetupNow, "false").build());
        LedManager.Settings settings = led.getManager().settings;
        assertEquals(0xFFFFFF00, settings.onColor);
        assertEquals(0xFF555555, settings.offColor);
        assertEquals(0x7F00FF00, settings.highlightColor);
        assertTrue(settings.drawOffState && settings.drawFrame && !settings.glowVisible);
        // Compared exactly, in this order: dot scale, centre x and y, glow scale, glow x and y.
        assertArrayEquals(new float[] {.25f, .5f, .5f, .5f, .5f, .5f}, new float[] {settings.dotScale,
                settings.centerX, settings.centerY, settings.glowScale, settings.glowX, settings.glowY}, 0);
        // ledSetupNow false leaves the LED unlit, yet the on paint already holds the default on
        // colour.
        assertFalse(led.getManager().lit);
        assertEquals(0xFFFFFF00, led.getManager().onPaint.getColor());
    }
}
