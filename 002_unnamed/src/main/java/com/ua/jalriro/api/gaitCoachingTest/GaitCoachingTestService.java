package com.ua.jalriro.api.gaitCoachingTest;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The server api that adds and removes a user's gait coaching test workouts. Its endpoints stand in no
 * file, so these methods carry no HTTP annotation and Retrofit refuses them when they are called
 * (only the debug settings screen, not built, calls them).
 */
public interface GaitCoachingTestService {

    Call<ResponseBody> addGaitCoachingTestWorkouts(String userId, String workoutMode);

    Call<ResponseBody> removeGaitCoachingTestWorkouts(String userId);
}
