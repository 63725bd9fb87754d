/*
 * Gson target for the map response, holding a numeric status, a list of error strings and the
 * point payload under "output"; any missing key leaves its field null.
 */
package com.velvadex.android.api.locationAndElevation;

import com.google.gson.annotations.SerializedName;
import com.velvadex.android.api.locationAndElevation.model.PointsTO;

import java.util.List;

public class CourseLocationAndElevationResponseBody {
    @SerializedName("status")
    public Integer status;
    @SerializedName("errors")
    public List<String> errors;
    @SerializedName("output")
    public PointsTO output;

    public Integer getStatus() {
        return status;
    }

    public List<String> getErrors() {
        return errors;
    }

    public PointsTO getOutput() {
        return output;
    }
}
