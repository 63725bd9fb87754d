/*
 * Immutable percentage stored as a fraction; fromPercent(25) stores 0.25 and asPercent multiplies
 * back to 25.
 */
package com.ralrevio.common.datatypes;

/**
 * Represents a percentage.
 */
public class Percent {

	/**
	 * No range check, so values below 0 or above 1 are kept as given.
	 */
	private final double fraction;

	private Percent(double fraction) {
		this.fraction = fraction;
	}

	public static final Percent fromFraction(double fraction) {
		return new Percent(fraction);
	}

	public static final Percent fromPercent(double percent) {
		return new Percent(percent / 100.0);
	}

	public double asFraction() {
		return fraction;
	}

	public double asPercent() {
		return fraction * 100.0;
	}

	@Override
	public String toString() {
		return "Percent [fraction=" + fraction + "]";
	}

}
