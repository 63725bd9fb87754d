/*
 * Declares one GET to mobile/courses.json, adding each entry of the map as a query parameter.
 */
package com.velvadex.android.api.routeCourses;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RouteCourseService {
    @GET("mobile/courses.json")
    Call<RouteCourseRequestResponseBody> getRouteCourse(@QueryMap Map<String, String> map);
}
