/*
 * Envelope read from the user-history endpoint: a status code, the output payload and a list of
 * error strings. The fields are public and also have getters; status is a boxed Integer, so it is
 * null when the key is missing.
 */
package com.velvadex.android.api.courseUserHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseUserHistoryRequestResponseBody {
    @SerializedName("status")
    public Integer status;
    @SerializedName("output")
    public CourseUserHistory output;
    @SerializedName("errors")
    public List<String> errors;

    public Integer getStatus() {
        return status;
    }

    public CourseUserHistory getOutput() {
        return output;
    }

    public List<String> getErrors() {
        return errors;
    }
}
