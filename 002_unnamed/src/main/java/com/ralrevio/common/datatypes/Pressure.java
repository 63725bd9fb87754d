/*
 * Immutable pressure held in newtons per square meter, i.e. pascals, built only through
 * fromNewtonPerMeterSquared and read back in the same unit.
 */
package com.ralrevio.common.datatypes;

/**
 * Represents a pressure.
 */
public class Pressure {

	private final double newtonPerMeterSquared;
	
	private Pressure(double newtonPerMeterSquared) {
		this.newtonPerMeterSquared = newtonPerMeterSquared;
	}

	public double asNewtonPerMeterSquared() {
		return newtonPerMeterSquared;
	}

	public static Pressure fromNewtonPerMeterSquared(double newtonPerMeterSquared) {
		return new Pressure(newtonPerMeterSquared);
	}

	@Override
	public String toString() {
		return "Pressure [newtonPerMeterSquared=" + newtonPerMeterSquared
				+ "]";
	}

}
