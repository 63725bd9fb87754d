/*
 * Immutable wrapper holding an area in square meters, created only through fromSquareMeters
 * because the constructor is private.
 */
package com.ralrevio.common.datatypes;

/**
 * Represents an area.
 */
public class Area {

	private final double squareMeters;

	private Area(double area) {
		squareMeters = area;
	}

	public static Area fromSquareMeters(double area) {
		return new Area(area);
	}

	public double asSquareMeters() {
		return squareMeters;
	}

	@Override
	public String toString() {
		return "Area [meters2=" + squareMeters + "]";
	}

}
