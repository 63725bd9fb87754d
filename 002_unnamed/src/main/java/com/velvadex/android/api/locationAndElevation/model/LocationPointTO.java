package com.velvadex.android.api.locationAndElevation.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a course's map reply (PointsTO's "points"): its position and its elevation in feet,
 * which the course screen reads (written from CourseDetailsFragment's reads: getLat, getLng,
 * getElevation).
 */
public class LocationPointTO {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("elevation")
    private double elevation;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getElevation() {
        return elevation;
    }
}
