package com.ralrevio.common.datatypes;

import android.location.Location;

/**
 * Represents a location on the earth.
 * 
 * @See {@link Distance} {@link Speed} {@link Angle}
 */
public class GeoLocation {

	private final Angle lat;
	private final Angle lon;
	private final Distance altRefEllipsoid;

	/**
	 * Built only from Android Location values; altitude is in metres above the reference
	 * ellipsoid.
	 */
	private GeoLocation(double latDeg, double lonDeg, double altMeters_RefEllipsoid) {
		this.lat = Angle.fromDegrees(latDeg);
		this.lon = Angle.fromDegrees(lonDeg);
		this.altRefEllipsoid = Distance.fromMeters(altMeters_RefEllipsoid);
	}

	/** Latitude +ve is N, -ve is S */
	public Angle getLat() {
		return lat;
	}

	/** Longitude +ve is E, -ve is W */
	public Angle getLon() {
		return lon;
	}

	/** Altitude relative to the reference ellipsoid */
	public Distance getAlt_RefEllipsoid() {
		return altRefEllipsoid;
	}

	@Override
	public String toString() {
		return "GeoLocation [lat=" + lat + ", lon=" + lon + ", alt_RefEllipsoid=" + altRefEllipsoid + "]";
	}

	public static GeoLocation fromAndroidLocation(Location androidLocation) {
		// getAltitude returns 0.0 when the Location has no altitude, so 0 here can also mean
		// "unknown".
		return new GeoLocation(androidLocation.getLatitude(), androidLocation.getLongitude(), androidLocation.getAltitude());
	}

	public static Distance distanceBetween(GeoLocation geoLocation1, GeoLocation geoLocation2) {
		return GeoDistanceCalculator.calculate(geoLocation1, geoLocation2);
	}

}
