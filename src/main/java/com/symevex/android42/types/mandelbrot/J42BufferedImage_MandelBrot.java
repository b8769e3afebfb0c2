/*
 * Holds, in the nested Config, a serializable set of fractal rendering parameters; the enum
 * ConfigParameter gives each parameter its value ranges and a ValueGenerator over them. A Config
 * starts from fixed values and from the ranges' lower bounds, and randomize replaces most fields
 * with values drawn from the generators. The set...MinMax methods swap a parameter's ranges and
 * generator on the enum constant itself, so the change is shared by every Config and by all later
 * randomize calls. toString writes the current values as Java setter calls, with the color base
 * converted back from degrees to the 0 to 1 scale.
 */
package com.symevex.android42.types.mandelbrot;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Keep;

import lib.math.core.common.tools.random.generators.ValueGenerator;
import lib.math.core.common.tools.ranges.mapping.MathUtils;

import debug.errors.DebugException;

import java.io.Serializable;

public class J42BufferedImage_MandelBrot extends BitmapDrawable
{
	/**
	 * Assigned 0 in the static block below; it is final, so it never changes after that.
	 */
	public static final int defaultValue;

	static {
		defaultValue = 0;
	}

	@Keep
	public static class Config implements Serializable {
		/**
		 * Fixed version for Java serialization; changing it makes previously serialized Configs
		 * fail to deserialize.
		 */
		private static final long serialVersionUID = 1L;

		public int functionSet;

		public int magnification;
		public int loopCount;
		public int modSquaredLimit;
		public int fractalSet;

		public int iterationMax;
		public int iterationIncrement;
		public double minMax;
		public float edgeGradientLevel;
		public float fractalBodyGradientLevel;
		/**
		 * Held in degrees, 0 to 360, after setColorBase maps its 0 to 1 argument; getColorBase360
		 * returns it unchanged.
		 */
		public float colorBase360Private;

		/**
		 * Function set, magnification, loop count, modulus limit and color base start at their
		 * parameter's lower bound, the first value of its first range (LOOP_COUNT gives 2); the
		 * other fields start at fixed values, so iterationMax starts at 50, not ITERATION_MAX's 5.
		 */
		public Config(boolean randomize) {
			this.functionSet = ConfigParameter.FUNCTION_SET.getLowerBound().intValue();
			this.magnification = ConfigParameter.MAGNIFICATION.getLowerBound().intValue();
			this.loopCount = ConfigParameter.LOOP_COUNT.getLowerBound().intValue();
			this.modSquaredLimit = ConfigParameter.MODULIS_SQUARED_LIMIT.getLowerBound().intValue();
			this.fractalSet = 0;
			this.iterationMax = 50;
			this.iterationIncrement = 1;
			this.minMax = 2.0;
			this.colorBase360Private = ConfigParameter.COLOR_BASE.getLowerBound().floatValue();
			this.edgeGradientLevel = 0.5f;
			this.fractalBodyGradientLevel = 0.5f;

			if (randomize)
				randomize();
		}

		public float getColorBase360() {
			return colorBase360Private;
		}

		public float getEdgeGradientLevel() {
			return edgeGradientLevel;
		}

		public float getFractalBodyGradientLevel() {
			return fractalBodyGradientLevel;
		}

		public int getFractalSet() {
			return fractalSet;
		}

		public int getFunctionSet() {
			return functionSet;
		}

		public int getIterationIncrement() {
			return iterationIncrement;
		}

		public int getIterationMax() {
			return iterationMax;
		}

		public int getLoopCount() {
			return loopCount;
		}

		public int getMagnification() {
			return magnification;
		}

		public int getModulusSquaredLimit() {
			return modSquaredLimit;
		}

		public String getStatusString(J42BufferedImage_MandelBrot mandelbrotImage) {
			// No status text is produced; this always fails
			throw new NullPointerException();
		}

		/**
		 * Draws eight fields from their parameters' generators, leaving minMax and both gradient
		 * levels as they are. setModulusSquaredLimit throws below 2 and setColorBase throws
		 * outside 0 to 1, so the generators must stay within those limits.
		 */
		public void randomize() {
			setFunctionSet(ConfigParameter.FUNCTION_SET.nextValue());
			setLoopCount(ConfigParameter.LOOP_COUNT.nextValue());
			setFractalSet(ConfigParameter.FRACTAL_SET.nextValue());
			setModulusSquaredLimit(ConfigParameter.MODULIS_SQUARED_LIMIT.nextValue());
			setIterationIncrement(ConfigParameter.ITERATION_INCREMENT.nextValue());
			setIterationMax(ConfigParameter.ITERATION_MAX.nextValue());
			// Unlike the other fields this one uses nextFloat; the COLOR_BASE ranges lie between
			// 0.1 and 0.8.
			setColorBase(ConfigParameter.COLOR_BASE.generator.nextFloat());
			setMagnification(ConfigParameter.MAGNIFICATION.nextValue());
		}

		public void setColorBase(float colorBase) {
			// Both ends, 0 and 1, are accepted; any other value throws before the field changes.
			if (colorBase < 0 || colorBase > 1) {
				throw new IllegalStateException("colorBase is out of range:" + colorBase);
			}

			// The 0 to 1 input is mapped onto the 0 to 360 range held in colorBase360Private.
			this.colorBase360Private = (float) MathUtils.mapRange(colorBase, 0, 1, 0, 360);
		}

		public void setEdgeGradientLevel(float edgeGradientLevel) {
			this.edgeGradientLevel = edgeGradientLevel;
		}

		public void setFractalBodyGradientLevel(float fractalBodyGradientLevel) {
			this.fractalBodyGradientLevel = fractalBodyGradientLevel;
		}

		public void setFractalSet(int fractalSet) {

			this.fractalSet = fractalSet;
		}

		/**
		 * The ranges array is stored as passed, not copied, and a new generator is built over it;
		 * the enum constant is shared, so every Config sees the new ranges.
		 */
		public void setFractalSetMinMax(double[]... minMax) {

			ConfigParameter.FRACTAL_SET.ranges = minMax;
			ConfigParameter.FRACTAL_SET.generator = new ValueGenerator(
					ValueGenerator.Kind.INTEGER_RANDOM, ConfigParameter.FRACTAL_SET.ranges);
		}

		public void setFunctionSet(int functionSet) {
			this.functionSet = functionSet;
		}

		public void setFunctionSetMinMax(double[]... minMax) {

			ConfigParameter.FUNCTION_SET.ranges = minMax;
			ConfigParameter.FUNCTION_SET.generator = new ValueGenerator(
					ValueGenerator.Kind.INTEGER_RANDOM, ConfigParameter.FUNCTION_SET.ranges);
		}

		public void setIterationIncrement(int iterationIncrement) {
			this.iterationIncrement = iterationIncrement;
		}

		public void setIterationIncrementMinMax(double[]... minMax) {

			ConfigParameter.ITERATION_INCREMENT.ranges = minMax;
			ConfigParameter.ITERATION_INCREMENT.generator = new ValueGenerator(
					ValueGenerator.Kind.INTEGER_RANDOM, ConfigParameter.ITERATION_INCREMENT.ranges);
		}

		public void setIterationMax(int iterationMax) {
			this.iterationMax = iterationMax;
		}

		public void setIterationMaxMinMax(double[]... minMax) {

			ConfigParameter.ITERATION_MAX.ranges = minMax;
			ConfigParameter.ITERATION_MAX.generator = new ValueGenerator(
					ValueGenerator.Kind.INTEGER_RANDOM, ConfigParameter.ITERATION_MAX.ranges);
		}

		public void setLoopCount(int loopCount) {
			this.loopCount = loopCount;
		}

		public void setLoopCountMinMax(double[]... minMax) {

			ConfigParameter.LOOP_COUNT.ranges = minMax;
			ConfigParameter.LOOP_COUNT.generator = new ValueGenerator(
					ValueGenerator.Kind.INTEGER_RANDOM, ConfigParameter.LOOP_COUNT.ranges);
		}

		public void setMagnification(int magnification) {
			this.magnification = magnification;
		}

		public void setMagnificationMinMax(double[]... minMax) {
			ConfigParameter.MAGNIFICATION.ranges = minMax;
			ConfigParameter.MAGNIFICATION.generator = new ValueGenerator(
					ValueGenerator.Kind.INTEGER_RANDOM,
					ConfigParameter.MAGNIFICATION.ranges);
		}

		public void setModulusSquaredLimit(int modSquaredLimit) {
			// The constructor sets the field directly to MODULIS_SQUARED_LIMIT's lower bound of 2,
			// so only this setter enforces the limit.
			if (modSquaredLimit < 2) {
				throw new DebugException("ModulusLimitMultiplier must be >= 2.");
			}

			this.modSquaredLimit = modSquaredLimit;
		}

		/**
		 * Converts the degrees back to 0 to 1 so that the emitted setColorBase call passes its
		 * range check; minMax has no setter and is not written out.
		 */
		@Override public String toString() {
			float colorBase0to1 = (float) MathUtils.mapRange(getColorBase360(), 0.0, 360.0,
					0, 1);

			return "\nconfig.setFunctionSet(" + functionSet + ");" +

					"\nconfig.setMagnification(" + magnification + ");" +

					"\nconfig.setLoopCount(" + loopCount + ");" +

					"\nconfig.setModulusSquaredLimit(" + modSquaredLimit + ");" +

					"\nconfig.setFractalSet(" + fractalSet + ");" +

					"\nconfig.setIterationMax(" + iterationMax + ");" +

					"\nconfig.setIterationIncrement(" + iterationIncrement + ");" +

					"\nconfig.setColorBase(" + colorBase0to1 + "f);" +

					"\nconfig.setEdgeGradientLevel(" + edgeGradientLevel + "f);" +

					"\nconfig.setFractalBodyGradientLevel(" + fractalBodyGradientLevel
					+ "f);\n";
		}

		public String _toString() {
			return "J42MB0970I: todo PropertiesProducer.autoToStringProtected(this)";
		}

		/**
		 * Each constant keeps its ranges and an INTEGER_RANDOM generator over them; a min and max
		 * pair becomes a single range, while several arrays become several ranges.
		 */
		public enum ConfigParameter {
			FUNCTION_SET(0, 21),

			/**
			 * The lower bound is 2, taken from the first range {2, 2}, even though the later range
			 * starts higher.
			 */
			LOOP_COUNT(new double[][]{{2, 2}, {4, 6}}),

			MAGNIFICATION(2, 5),

			FRACTAL_SET(0 , 12),

			MODULIS_SQUARED_LIMIT(2, 2),

			ITERATION_MAX(5, 50),

			/**
			 * Five ranges; the lower bound is 1, the first element of the first range.
			 */
			ITERATION_INCREMENT(new double[]{1, 2}, new double[]{1, 2}, new double[]{1, 20},
					new double[]{1, 2}, new double[]{1, 2}),

			COLOR_BASE(new double[]{ 0.1, 0.2 }, new double[]{ 0.4, 0.6 }, new double[]{ 0.7, 0.8 });

			/**
			 * Public and mutable; the set...MinMax methods in Config replace it together with
			 * generator.
			 */
			public double[][] ranges;
			public ValueGenerator generator;

			ConfigParameter(double min, double max) {
				this.ranges = new double[][]{{min, max}};
				this.generator = new ValueGenerator(ValueGenerator.Kind.INTEGER_RANDOM, ranges);
			}

			ConfigParameter(double[]... ranges) {
				this.ranges = ranges;
				this.generator = new ValueGenerator(ValueGenerator.Kind.INTEGER_RANDOM, ranges);
			}

			/**
			 * Returns the generator's next integer; a set...MinMax call made in between switches
			 * this to the new generator.
			 */
			public int nextValue() {
				return generator.nextInt();
			}

			/**
			 * Reads only the first element of the first range, not the smallest value across all
			 * ranges; for COLOR_BASE that is 0.1, boxed as a Double.
			 */
			public Number getLowerBound() {
				return ranges[0][0];
			}
		}
	}
}
