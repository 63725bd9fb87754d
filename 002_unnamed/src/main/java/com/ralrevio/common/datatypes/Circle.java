/*
 * Immutable circle kept only as a radius in meters. Each factory converts its input to a radius.
 * The getters derive diameter, circumference and area from it, either wrapped in Distance and Area
 * or as raw doubles in the deprecated forms. Equality and hashing compare the radius bits.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Represents a circle.
 * 
 * @See {@link Distance} {@link Area}
 */
public class Circle {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	private final double radiusMeters;

	private Circle(double radius) {
		this.radiusMeters = radius;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Circle other = (Circle) obj;
		if (Double.doubleToLongBits(radiusMeters) != Double
				.doubleToLongBits(other.radiusMeters))
			return false;
		return true;
	}

	public Area getArea() {
		// πr², so radius 2 gives about 12.57 square meters.
		return Area.fromSquareMeters(Math.PI * radiusMeters * radiusMeters);
	}
	
	/**
	 * Use {@link #getArea()}
	 */
	@Deprecated
	public double getAreaSquareMeters() {
		return Math.PI * radiusMeters * radiusMeters;
	}
	
	public Distance getCircumference() {
		return Distance.fromMeters(2.0 * Math.PI * radiusMeters);
	}

	/**
	 * Use {@link #getCircumference()}
	 */
	@Deprecated
	public double getCircumferenceMeters() {
		return 2.0 * Math.PI * radiusMeters;
	}

	public Distance getDiameter() {
		return Distance.fromMeters(radiusMeters * 2.0);
	}

	/**
	 * Use {@link #getDiameter()}
	 */
	@Deprecated
	public double getDiameterMeters() {
		return radiusMeters * 2.0;
	}

	public Distance getRadius() {
		return Distance.fromMeters(radiusMeters);
	}

	/**
	 * Use {@link #getRadius()}
	 */
	@Deprecated
	public double getRadiusMeters() {
		return radiusMeters;
	}

	@Override
	public int hashCode() {
		final long temp;
		temp = Double.doubleToLongBits(radiusMeters);
		return (int) (temp ^ (temp >>> 32)) + 31;
	}

	@Override
	public String toString() {
		// The #.00 pattern drops a zero integer part, so radius 0.5 prints as .50 meters (radius).
		return decimalFormat.format(radiusMeters) + " meters (radius)";
	}
	
	public static Circle fromCircumference(double circumference) {
		// Divides by 2π, so a circumference of 2π gives radius 1.
		return new Circle(circumference / (Math.PI * 2));
	}
	
	public static Circle fromDiameter(double diameter) {
		// Halves the diameter, e.g. 3 gives radius 1.5.
		return new Circle(diameter / 2.0);
	}
	
	public static Circle fromRadius(double radius) {
		return new Circle(radius);
	}

}
