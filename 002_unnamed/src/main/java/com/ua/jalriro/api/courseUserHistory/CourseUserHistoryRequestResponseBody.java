/*
 * Gson target for the course user history reply: a status code, error strings and the
 * CourseUserHistory payload under output, each null when its key is absent.
 */
package com.ua.jalriro.api.courseUserHistory;

import com.google.gson.annotations.SerializedName;
import com.ua.jalriro.api.courseUserHistory.model.CourseUserHistory;

import java.util.List;

public class CourseUserHistoryRequestResponseBody {
    @SerializedName("status")
    public Integer status;

    @SerializedName("errors")
    public List<String> errors;

    @SerializedName("output")
    public CourseUserHistory output;

    public List<String> getErrors() {
        return errors;
    }

    public CourseUserHistory getOutput() {
        return output;
    }

    public Integer getStatus() {
        return status;
    }
}
