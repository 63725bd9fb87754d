/*
 * Holds the parameter names and resource path for point-of-interest lookups: id, feature code,
 * distance, result limit, latitude, longitude, user id and the geonames region endpoint.
 */
package com.velvadex.android.api;

public class MMFParameters {

	// Points of interest
	public static final String POI_ID = "id";
	public static final String POI_F_CODE = "fcode";
	public static final String POI_DISTANCE = "distance";
	public static final String POI_FETCH_LIMIT = "limit";
	public static final String POI_GEONAMES_URI = "regions/geonames.json";
	public static final String POI_FETCH_LAT = "lat";
	public static final String POI_FETCH_LON = "lon";
	public static final String POI_USER_ID = "user_id";
	
}
