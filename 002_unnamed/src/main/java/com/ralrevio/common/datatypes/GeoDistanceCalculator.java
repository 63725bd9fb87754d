package com.ralrevio.common.datatypes;

/**
 * Great-circle distance between two locations (haversine formula on the mean earth radius);
 * altitude is not counted.
 */
public class GeoDistanceCalculator {

	private static final double EARTH_RADIUS_METERS = 6371008.8;

	public static Distance calculate(GeoLocation from, GeoLocation to) {
		double lat1 = from.getLat().asRadians();
		double lat2 = to.getLat().asRadians();
		double dLat = lat2 - lat1;
		double dLon = to.getLon().asRadians() - from.getLon().asRadians();
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return Distance.fromMeters(EARTH_RADIUS_METERS * c);
	}
}
