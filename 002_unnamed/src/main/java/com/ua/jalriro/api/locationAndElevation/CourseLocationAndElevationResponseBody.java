/*
 * Gson maps the JSON response of a location-and-elevation request onto this class by its "status",
 * "errors" and "output" keys, and each getter returns the mapped value.
 */
package com.ua.jalriro.api.locationAndElevation;

import com.google.gson.annotations.SerializedName;
import com.ua.jalriro.api.locationAndElevation.model.PointsTO;

import java.util.List;

public class CourseLocationAndElevationResponseBody {

    /**
     * Being boxed, status stays null rather than zero when the response has no "status" key.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("errors")
    public List<String> errors;

    @SerializedName("output")
    public PointsTO output;

    public List<String> getErrors() {
        return errors;
    }

    public PointsTO getOutput() {
        return output;
    }

    public Integer getStatus() {
        return status;
    }
}
