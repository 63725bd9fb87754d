/*
 * Holds a force as a double in newtons, created only through fromNewtons; equality and hash go by
 * the bits of the value.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Immutable force stored in newtons.
 */
public class Force {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	private final double newtons;

	private Force(double newtons) {
		this.newtons = newtons;
	}

	public double asNewtons() {
		return newtons;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		// Because the bits are compared, NaN equals NaN here.
		return Double.doubleToLongBits(newtons) == Double.doubleToLongBits(((Force) obj).newtons);
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(newtons);
		return (int) (bits ^ (bits >>> 32));
	}

	@Override
	public String toString() {
		// The pattern "#.00" drops a leading zero: 0.25 N prints ".25N" and 12 N prints "12.00N"
		// in a locale that uses a decimal point.
		return decimalFormat.format(newtons) + "N";
	}

	public static Force fromNewtons(double newtons) {
		return new Force(newtons);
	}
}
