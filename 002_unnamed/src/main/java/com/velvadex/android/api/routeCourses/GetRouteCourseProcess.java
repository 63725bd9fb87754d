/*
 * Requests the course list for a route or a workout with one blocking HTTP call. Callers set the
 * ids and the thumbnail size, then call execute, which builds a Retrofit service for the base URL
 * and sends the map from generateRequestBody as query parameters.
 */
package com.velvadex.android.api.routeCourses;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class GetRouteCourseProcess {

    private Long routeId;
    private Long workoutId;
    /**
     * Stays 0 if never set, and 0 is then sent as both thumbnail dimensions.
     */
    private int thumbnailPixelSize;

    @Inject
    AuthenticatedRetrofitClient retrofitClient;
    @Inject
    CustomUrlBuilder customUrlBuilder;

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setWorkoutId(Long workoutId) {
        this.workoutId = workoutId;
    }

    public void setThumbnailPixelSize(int thumbnailPixelSize) {
        this.thumbnailPixelSize = thumbnailPixelSize;
    }

    public Response<RouteCourseRequestResponseBody> execute() throws IOException {
        RouteCourseService apiInterface = retrofitClient.getClient(customUrlBuilder.getBaseUrl()).create(RouteCourseService.class);
        Call<RouteCourseRequestResponseBody> call = apiInterface.getRouteCourse(generateRequestBody(routeId, workoutId, thumbnailPixelSize));
        return call.execute();
    }

    /**
     * Always asks for JSON output with a square thumbnail; for example, a size of 120 sets both
     * thumbnail_width and thumbnail_height to "120".
     */
    private Map<String, String> generateRequestBody(Long routeId, Long workoutId, int thumbnailPixelSize) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("output", "json");
        parameters.put("thumbnail", "True");
        parameters.put("thumbnail_width", Integer.toString(thumbnailPixelSize));
        parameters.put("thumbnail_height", Integer.toString(thumbnailPixelSize));
        // A workout id takes priority, so route_id is sent only when workoutId is null, and the
        // two are never sent together.
        if (workoutId != null) {
            parameters.put("workout_id", Long.toString(workoutId));
        } else {
            // If routeId is also null, unboxing it here throws NullPointerException, so at least
            // one of the two ids must be set before execute.
            parameters.put("route_id", Long.toString(routeId));
        }
        return parameters;
    }
}
