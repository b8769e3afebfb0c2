package lib.math.core.common.tools.random.generators;

import java.util.Random;

/**
 * Draws random values from one or more [min, max] ranges; each draw picks one range at random.
 */
public class ValueGenerator {

    public enum Kind {
        INTEGER_RANDOM
    }

    public final Kind kind;
    public final double[][] ranges;
    private final Random random = new Random();

    public ValueGenerator(Kind kind, double[]... ranges) {
        this.kind = kind;
        this.ranges = ranges;
    }

    /**
     * A whole number within one of the ranges, both bounds included.
     */
    public int nextInt() {
        double[] range = nextRange();
        int min = (int) Math.ceil(range[0]);
        int max = (int) Math.floor(range[1]);
        return min + random.nextInt(max - min + 1);
    }

    /**
     * A number within one of the ranges.
     */
    public float nextFloat() {
        double[] range = nextRange();
        return (float) (range[0] + random.nextDouble() * (range[1] - range[0]));
    }

    private double[] nextRange() {
        return ranges[random.nextInt(ranges.length)];
    }
}
