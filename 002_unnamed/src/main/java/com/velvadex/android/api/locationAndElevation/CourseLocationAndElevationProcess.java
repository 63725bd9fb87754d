/*
 * Fetches one course's map data with a single blocking HTTP request. Callers set the course id
 * first, then call execute, which builds a Retrofit service on the injected client for the base
 * URL.
 */
package com.velvadex.android.api.locationAndElevation;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class CourseLocationAndElevationProcess {

    /**
     * Stays 0 if setCourseId is never called, and that 0 is then sent in the request path.
     */
    private int courseId;

    @Inject
    AuthenticatedRetrofitClient retrofitClient;
    @Inject
    CustomUrlBuilder customUrlBuilder;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Response<CourseLocationAndElevationResponseBody> execute() throws IOException {
        CourseLocationAndElevationService apiInterface = retrofitClient.getClient(customUrlBuilder.getBaseUrl()).create(CourseLocationAndElevationService.class);
        Call<CourseLocationAndElevationResponseBody> call = apiInterface.getCourseLocationAndElevation(courseId);
        // Runs on the calling thread; network failures throw IOException, while error HTTP codes
        // come back inside the Response.
        return call.execute();
    }
}
