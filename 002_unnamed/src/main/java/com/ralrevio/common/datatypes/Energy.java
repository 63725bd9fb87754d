/*
 * Holds an energy as a double in joules; the kilojoule factory and reader convert by a factor of
 * 1000, so 1.5 kJ is stored as 1500 J.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Immutable energy stored in joules.
 */
public class Energy {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	private final double joules;

	private Energy(double joules) {
		this.joules = joules;
	}

	public double asJoules() {
		return joules;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		// The bits are compared, so NaN equals NaN while 0.0 and -0.0 differ.
		return Double.doubleToLongBits(joules) == Double.doubleToLongBits(((Energy) obj).joules);
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(joules);
		return (int) (bits ^ (bits >>> 32));
	}

	@Override
	public String toString() {
		// Prints two decimals: 1500 J gives "1500.00J" and 0.5 J gives ".50J".
		return decimalFormat.format(joules) + "J";
	}

	public static Energy fromJoules(double joules) {
		return new Energy(joules);
	}

	public double asKilojoules() {
		return joules / 1000.0;
	}

	public static Energy fromKilojoules(double kilojoules) {
		return new Energy(kilojoules * 1000.0);
	}
}
