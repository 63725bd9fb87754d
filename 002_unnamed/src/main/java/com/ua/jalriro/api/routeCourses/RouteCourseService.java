package com.ua.jalriro.api.routeCourses;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * A service that is used to connect to the Route Course Server.
 */
public interface RouteCourseService {

    /**
     * Method that calls the endpoint that returns the json route course
     *
     * @param dataPoints the query parameters
     * @return the call
     */
    @GET("mobile/courses.json")
    Call<Object> getRouteCourse(
            @QueryMap Map<String, String> dataPoints
    );


}
