package lib.math.core.common.tools.ranges.mapping;

/**
 * Range mapping.
 */
public class MathUtils {
    /**
     * Maps value linearly from [inMin, inMax] to [outMin, outMax].
     */
    public static double mapRange(double value, double inMin, double inMax, double outMin, double outMax) {
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }
}
