package com.ua.jalriro.api.studio;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Service for uploading studio event logs and data tables.
 */
public interface StudioUploadService {

    /**
     * Upload an event log
     * @param userId the user id
     * @param workoutId the workout ID
     * @param requestBody the event body
     * @return void response
     */
    @POST("event_log/MMF/{user_id}/{workout_id}")
    Call<Void> uploadLog(@Path("user_id") String userId,
                         @Path("workout_id") String workoutId,
                         @Body RequestBody requestBody);

    /**
     * Upload a data table
     * @param userId the user id
     * @param workoutId the workout ID
     * @param requestBody the request body
     * @return void response
     */
    @POST("data_table/MMF/{user_id}/{workout_id}")
    Call<Void> uploadDataTable(@Path("user_id") String userId,
                               @Path("workout_id") String workoutId,
                               @Body RequestBody requestBody);
}
