/*
 * Holds an angular speed as a double in revolutions per minute, created only through the static
 * factories and converted when read.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Immutable angular speed stored in revolutions per minute.
 */
public class AngularSpeed {

	public static final AngularSpeed ZERO = new AngularSpeed(0.0);

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	private final double rpm;

	private AngularSpeed(double rpm) {
		this.rpm = rpm;
	}

	public double asRevolutionsPerMinute() {
		return rpm;
	}

	public double asRevolutionsPerSecond() {
		return rpm / 60.0;
	}

	public double asRadiansPerSecond() {
		// One revolution is 2π radians, so 60 rpm is 1 rps, about 6.283 rad/s;
		// fromRadiansPerSecond reverses this.
		return rpm * 2 * Math.PI / 60.0;
	}

	public boolean isZero() {
		// This is a plain comparison, so -0.0 counts as zero here even though equals tells it
		// apart from ZERO.
		return rpm == 0.0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		// Comparing bits makes NaN equal to itself and keeps 0.0 and -0.0 apart, which matches
		// hashCode.
		return Double.doubleToLongBits(rpm) == Double.doubleToLongBits(((AngularSpeed) obj).rpm);
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(rpm);
		return (int) (bits ^ (bits >>> 32));
	}

	@Override
	public String toString() {
		return decimalFormat.format(rpm) + "rpm";
	}

	public static AngularSpeed fromRevolutionsPerMinute(double rpm) {
		return new AngularSpeed(rpm);
	}

	public static AngularSpeed fromRevolutionsPerSecond(double rps) {
		return new AngularSpeed(rps * 60.0);
	}

	public static AngularSpeed fromRadiansPerSecond(double radiansPerSecond) {
		return new AngularSpeed(radiansPerSecond * 60.0 / (2 * Math.PI));
	}
}
