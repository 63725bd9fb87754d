package com.velvadex.android.api.courseUserHistory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CourseUserHistoryService {
    /**
     * The course id fills the {course} path segment and each map entry becomes a query parameter;
     * a null map value makes Retrofit reject the request.
     */
    @GET("mobile/courses/{course}/user_history.json")
    Call<CourseUserHistoryRequestResponseBody> getCourseUserHistory(@Path("course") int courseId, @QueryMap Map<String, String> params);
}
