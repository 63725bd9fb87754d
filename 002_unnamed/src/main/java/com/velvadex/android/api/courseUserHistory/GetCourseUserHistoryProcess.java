/*
 * Makes one blocking call to the course user-history endpoint. setParams must run first to store
 * the course and activity type. execute then builds a Retrofit service against the base URL, sends
 * the request and returns the raw Retrofit response, non-2xx results included.
 */
package com.velvadex.android.api.courseUserHistory;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class GetCourseUserHistoryProcess {

    /**
     * Request params, set through setParams
     */
    private int courseId;
    /**
     * Sent as the activity_type_id query parameter; it stays null, and courseId stays 0, if
     * setParams was never called.
     */
    private String activityTypeId;

    @Inject
    AuthenticatedRetrofitClient retrofitClient;
    @Inject
    CustomUrlBuilder customUrlBuilder;

    public void setParams(int courseId, String activityTypeId) {
        this.courseId = courseId;
        this.activityTypeId = activityTypeId;
    }

    public Response<CourseUserHistoryRequestResponseBody> execute() throws IOException {
        // Builds a new service on every execute instead of caching it.
        CourseUserHistoryService apiInterface = retrofitClient.getClient(customUrlBuilder.getBaseUrl()).create(CourseUserHistoryService.class);


        Map<String, String> parameters = new HashMap<String, String>();
        // A null value here makes Retrofit throw IllegalArgumentException when it builds the
        // request.
        parameters.put("activity_type_id", activityTypeId);

        Call<CourseUserHistoryRequestResponseBody> call = apiInterface.getCourseUserHistory(courseId, parameters);
        // Synchronous: it runs on the calling thread and throws IOException on network failure, so
        // it cannot run on the Android main thread.
        return call.execute();
    }

}
