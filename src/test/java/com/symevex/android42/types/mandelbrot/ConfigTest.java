/*
 * Plain JUnit tests of the Mandelbrot Config. Over 300 draws, randomize must keep every field
 * within its range. toString must print each value as a setter-call line. The colour base and
 * modulus limit setters must refuse values outside their bounds.
 */
package com.symevex.android42.types.mandelbrot;

import static org.junit.Assert.*;

import com.symevex.android42.types.mandelbrot.J42BufferedImage_MandelBrot.Config;

import debug.errors.DebugException;

import org.junit.Test;

public class ConfigTest {

    /**
     * Bounds are inclusive, and the failure message shows both the value and the range.
     */
    private static void within(int value, int min, int max) {
        assertTrue(value + " not in " + min + ".." + max, value >= min && value <= max);
    }

    @Test
    public void randomConfigStaysInRangesAndPrintsItsSetters() {
        Config config = new Config(true);
        for (int i = 0; i < 300; i++) {
            config.randomize();
            within(config.getFunctionSet(), 0, 21);
            within(config.getLoopCount(), 2, 6);
            // A loop count of 3 must never be drawn, even though it lies within 2..6.
            assertNotEquals(3, config.getLoopCount());
            within(config.getMagnification(), 2, 5);
            within(config.getFractalSet(), 0, 12);
            assertEquals(2, config.getModulusSquaredLimit());
            within(config.getIterationMax(), 5, 50);
            within(config.getIterationIncrement(), 1, 20);
            float c = config.getColorBase360();
            // The colour base in degrees must fall in one of three bands: 36..72, 144..216 or
            // 252..288.
            assertTrue(c + "", c >= 36 && c <= 72 || c >= 144 && c <= 216 || c >= 252 && c <= 288);
        }
        config.setColorBase(0.25f);
        // 0.25 of a turn is 90 degrees.
        assertEquals(90, config.getColorBase360(), 1e-4);
        String text = config.toString();
        for (String call : new String[] {"FunctionSet(" + config.getFunctionSet(),
                "Magnification(" + config.getMagnification(), "LoopCount(" + config.getLoopCount(),
                "ModulusSquaredLimit(2", "FractalSet(" + config.getFractalSet(),
                "IterationMax(" + config.getIterationMax(), "IterationIncrement(" + config.getIterationIncrement(),
                "ColorBase(0.25f", "EdgeGradientLevel(0.5f", "FractalBodyGradientLevel(0.5f"}) {
            // Each setter call starts on a new line and ends with ");", for example
            // "\nconfig.setModulusSquaredLimit(2);".
            assertTrue(call, text.contains("\nconfig.set" + call + ");"));
        }
    }

    @Test
    public void colorBaseAndModulusLimitRejectValuesOutside() {
        Config config = new Config(false);
        // The bounds are inclusive: 0 and 1 are accepted and give 0 and 360 degrees, while -0.01
        // and 1.01 throw IllegalStateException.
        config.setColorBase(1);
        assertEquals(360, config.getColorBase360(), 0);
        assertThrows(IllegalStateException.class, () -> config.setColorBase(-0.01f));
        assertThrows(IllegalStateException.class, () -> config.setColorBase(1.01f));
        config.setColorBase(0);
        assertEquals(0, config.getColorBase360(), 0);
        config.setModulusSquaredLimit(3);
        // A limit of 1 throws DebugException and leaves the earlier 3 in place.
        assertThrows(DebugException.class, () -> config.setModulusSquaredLimit(1));
        assertEquals(3, config.getModulusSquaredLimit());
    }
}
