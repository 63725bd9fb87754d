package com.ua.jalriro.api.gaitCoaching;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.CadenceStrideData;

/**
 * A service for querying Gait Coaching data associated with a specific workout.
 */
public interface GaitCoachingService {

    /**
     * Makes a call to the endpoint for the server which holds Gait Coaching Data
     *
     * @param workoutId                 the id of the workout
     * @param elems                     a comma separated string containing the parameters that
     *                                  are associated with Gait Coaching calculations
     * @return  The data associated with the specified workout
     */
    @GET("gait_coaching/{workoutId}")
    Call<CadenceStrideData> getInsightData(@Path("workoutId") String workoutId,
                                           @Query("elems") String elems);
}
