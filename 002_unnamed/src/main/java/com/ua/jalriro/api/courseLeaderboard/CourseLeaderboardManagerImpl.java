/*
 * Fetches a course leaderboard over Retrofit: getCourseLeaderboard builds a client for the
 * provider's base URL, creates a CourseLeaderboardService proxy, and passes it the course id and
 * the filter map from generateRequestBody, running the call synchronously on the caller's thread.
 */
package com.ua.jalriro.api.courseLeaderboard;

import com.ua.jalriro.api.retrofit.AuthenticatedRetrofitClient;
import com.ua.jalriro.api.retrofit.providers.UrlBuilderProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CourseLeaderboardManagerImpl implements CourseLeaderboardManager {

    private AuthenticatedRetrofitClient retrofitClient;
    private UrlBuilderProvider urlBuilderProvider;

    public CourseLeaderboardManagerImpl(AuthenticatedRetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    /**
     * Always sends output, activity_type_id, year and month. people is sent unless it is null or
     * "all", and each age bound only when nonzero, so 0 means no bound. For example, people "all",
     * minAge 0 and maxAge 40 give the four fixed keys plus max_age "40".
     */
    public Map<String,String> generateRequestBody(String activityTypeId, int year, int month, String people, int minAge, int maxAge){
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("output", "json");
        requestBody.put("activity_type_id", activityTypeId);

        requestBody.put("year", Integer.toString(year));
        requestBody.put("month", Integer.toString(month));
        if(people != null && !people.equals("all")) requestBody.put("people", people);
        if(minAge != 0) requestBody.put("min_age", Integer.toString(minAge));
        if(maxAge != 0) requestBody.put("max_age", Integer.toString(maxAge));
        return requestBody;
    }
    
    @Override
    public Response<CourseLeaderboardRequestResponseBody> getCourseLeaderboard(int courseId, String activityTypeId, int year, int month, String people, int minAge, int maxAge) throws IOException {
        // execute() blocks and throws IOException on a network failure, while an HTTP error status
        // still comes back as a Response.
        return retrofitClient.getClient(urlBuilderProvider.getBaseUrl()).create(CourseLeaderboardService.class)
                .getCourseLeaderboard(courseId, generateRequestBody(activityTypeId, year, month, people, minAge, maxAge))
                .execute();
    }
}
