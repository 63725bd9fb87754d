/*
 * Holds the "points" array of the map response; getLocationPoint returns the list Gson filled, or
 * null if the key is absent.
 */
package com.velvadex.android.api.locationAndElevation.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsTO {

    @SerializedName("points")
    private List<LocationPointTO> points;

    public List<LocationPointTO> getLocationPoint() {
        return points;
    }

}
