/*
 * Gson target for the course-list response, holding a numeric status, a list of error strings and
 * the course payload under "output"; a missing key leaves its field null.
 */
package com.velvadex.android.api.routeCourses;

import com.google.gson.annotations.SerializedName;
import com.velvadex.android.api.routeCourses.model.RouteCourses;

import java.util.List;

public class RouteCourseRequestResponseBody {
    @SerializedName("status")
    public Integer status;
    @SerializedName("errors")
    public List<String> errors;
    /**
     * The RouteCourses payload carries its own string status, separate from the integer status
     * above.
     */
    @SerializedName("output")
    public RouteCourses output;

    public Integer getStatus() {
        return status;
    }

    public List<String> getErrors() {
        return errors;
    }

    public RouteCourses getOutput() {
        return output;
    }
}
