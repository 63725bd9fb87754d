/*
 * Immutable power in watts with bit-exact equality and hashing, sign tests, and conversion to
 * Torque for a given AngularSpeed.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Represents a power.
 */
public class Power {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	private final double watts;

	private Power(double watts) {
		this.watts = watts;
	}
	
	public Torque asTorque(AngularSpeed angularSpeed) {
		// Torque is power over angular speed, so 100 W at 10 rad/s gives 10 N·m; zero speed yields
		// an infinite or NaN value from the double division.
		return Torque.fromNewtonMeters( watts / angularSpeed.asRadiansPerSecond() );
	}

	public double asWatts() {
		return watts;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Power other = (Power) obj;
		if (Double.doubleToLongBits(watts) != Double
				.doubleToLongBits(other.watts))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final long temp;
		temp = Double.doubleToLongBits(watts);
		return (int) (temp ^ (temp >>> 32)) + 31;
	}

	public boolean isNegative() {
		return (watts < 0.0);
	}

	public boolean isPositive() {
		return (watts > 0.0);
	}

	public boolean isZero() {
		return (watts == 0.0);
	}

	@Override
	public String toString() {
		// Prints two decimals, e.g. 12.5 as 12.50 watts.
		return decimalFormat.format(watts) + " watts";
	}

	public static Power fromWatts(double watts) {
		return new Power(watts);
	}

}
