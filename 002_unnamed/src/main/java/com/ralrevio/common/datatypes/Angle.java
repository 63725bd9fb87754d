/*
 * Immutable angle stored in degrees. Factories convert radians or inverse-trig results to degrees,
 * and accessors convert back on demand. Equality and hashing use the raw double bits, so 0.0 and
 * -0.0 are unequal while NaN equals NaN.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Represents an angle.
 */
public class Angle {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	public static final Angle ZERO = new Angle(0.0);

	private final double degrees;

	private Angle(double degrees) {
		this.degrees = degrees;
	}

	public double asDegrees() {
		return degrees;
	}

	public double asRadians() {
		return convertDegreesToRadians(degrees);
	}

	/**
	 * Returns degrees divided by 90, so 45 gives 0.5 and 180 gives 2.0.
	 */
	public double asGrade() {
		return degrees / 90.0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Angle other = (Angle) obj;
		if (Double.doubleToLongBits(degrees) != Double
				.doubleToLongBits(other.degrees))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final long temp;
		temp = Double.doubleToLongBits(degrees);
		return (int) (temp ^ (temp >>> 32)) + 31;
	}

	/**
	 * Numeric comparison, so -0.0 also counts as zero here.
	 */
	public boolean isZero() {
		return degrees == 0;
	}

	@Override
	public String toString() {
		return decimalFormat.format(degrees) + " deg";
	}

	/** Convert degrees to a percentage, where a angle of >= 90 is max 100% */
	public static double convertDegreesToPercent90(double degrees) {
		// Clamps to ±90 first, so 45 gives 50, 120 gives 100 and -135 gives -100.
		if (degrees > 90.0) {
			degrees = 90.0;
		} else if (degrees < -90.0) {
			degrees = -90.0;
		}
		return (100.0 * degrees / 90.0);
	}

	public static double convertDegreesToRadians(double degrees) {
		return 2 * degrees * Math.PI / 360.0;
	}

	public static double convertRadiansToDegrees(double radians) {
		return 360 * radians / (2 * Math.PI);
	}

	/** Create a angle object from an adjacent and hypotenuse */
	public static Angle fromCos(double adj, double hyp) {
		// acos yields 0 to 180 degrees; a ratio outside -1..1 gives NaN.
		return fromRadians(Math.acos(adj / hyp));
	}

	public static Angle fromDegrees(double degrees) {
		return new Angle(degrees);
	}

	public static Angle fromRadians(double radians) {
		return new Angle(convertRadiansToDegrees(radians));
	}

	/** Create a angle object from an opposite and hypotenuse */
	public static Angle fromSin(double opp, double hyp) {
		return fromRadians(Math.asin(opp / hyp));
	}

	/** Create a angle object from an opposite and adjacent */
	public static Angle fromTan(double opp, double adj) {
		// atan keeps the result within ±90 degrees; with adj of 0 and a positive opp the ratio is
		// Infinity and the angle is 90.
		return fromRadians(Math.atan(opp / adj));
	}

}
