/*
 * Holds one set of leaderboard query parameters and runs the request for them synchronously.
 * Callers pass the parameters to setParams and then call execute. execute builds a Retrofit client
 * for the configured base URL, turns the parameters into a query map through the helper, and
 * blocks until the response arrives.
 */
package com.velvadex.android.api.courseLeaderboard;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This class requests course leaderboards.
 */
public class GetCourseLeaderboardProcess {

    /**
     * Until setParams runs, the numbers are 0 and the strings are null; with 0 ages the helper
     * adds no age bounds.
     */
    private int courseId;
    private int year;
    private int month;
    private String gender;
    private int maxAge;
    private int minAge;
    private String activityTypeId;

    @Inject
    AuthenticatedRetrofitClient retrofitClient;
    @Inject
    CustomUrlBuilder customUrlBuilder;
    @Inject
    CourseLeaderboardRequestBodyHelper courseLeaderboardRequestBodyHelper;

    public GetCourseLeaderboardProcess() {
    }

    public void setParams(int courseId, String activityTypeId, int year, int month,
                          String gender, int minAge, int maxAge) {
        this.courseId = courseId;
        this.year = year;
        this.month = month;
        this.activityTypeId = activityTypeId;
        this.gender = gender;
        this.minAge = minAge;
        this.maxAge = maxAge;
    }

    /**
     * Execute pulling course leaderboards.
     * @return the course leaderboards processed from the HTTP response.
     * @throws IOException Is thrown if an IO error occurs while executing.
     */
    public Response<CourseLeaderboardRequestResponseBody> execute() throws IOException {

        Retrofit retrofit = retrofitClient.getClient(customUrlBuilder.getBaseUrl());
        CourseLeaderboardService apiInterface = retrofit.create(CourseLeaderboardService.class);
        Call<CourseLeaderboardRequestResponseBody> call = apiInterface.getCourseLeaderboard
                (courseId, courseLeaderboardRequestBodyHelper.generateRequestBody
                        (activityTypeId, year, month, gender, minAge, maxAge));

        // Blocks the calling thread. The Response is returned even for error status codes, where
        // body() is null and errorBody holds the payload, so callers must check isSuccessful.
        return call.execute();
    }
}
