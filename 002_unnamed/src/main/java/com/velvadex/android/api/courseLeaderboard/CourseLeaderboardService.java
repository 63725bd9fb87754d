/*
 * Retrofit interface whose single call issues a GET for one course's leaderboard, putting the
 * course id in the path and each map entry in the query string.
 */
package com.velvadex.android.api.courseLeaderboard;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Endpoints for CL
 */
public interface CourseLeaderboardService {

    @GET("mobile/courses/{course}/leaderboard.json")
    Call<CourseLeaderboardRequestResponseBody> getCourseLeaderboard(@Path("course") int courseId,
                                                                    @QueryMap Map<String, String> queryParams);
}
