/*
 * Wraps the course list of the response together with a string status; both are null if their keys
 * are absent. The class is Serializable, so the whole list can be passed on as one object.
 */
package com.velvadex.android.api.routeCourses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteCourses implements Serializable {

    @SerializedName("courses")
    private List<RouteCourseTO> courses;
    @SerializedName("status")
    private String status;

    public List<RouteCourseTO> getCourses() {
        return courses;
    }

    public String getStatus() {
        return status;
    }

}
