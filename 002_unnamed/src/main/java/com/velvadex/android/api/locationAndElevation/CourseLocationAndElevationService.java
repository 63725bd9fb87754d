/*
 * Declares one GET request whose course id fills the path, so id 42 gives
 * mobile/courses/42/map.json relative to the base URL.
 */
package com.velvadex.android.api.locationAndElevation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CourseLocationAndElevationService {
    @GET("mobile/courses/{courseId}/map.json")
    Call<CourseLocationAndElevationResponseBody> getCourseLocationAndElevation(@Path("courseId") int courseId);
}
