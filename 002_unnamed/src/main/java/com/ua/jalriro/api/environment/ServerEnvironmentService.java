package com.ua.jalriro.api.environment;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.EnvironmentList;

/**
 * This service is used to get the server environment list
 */
public interface ServerEnvironmentService {

    /**
     * Retrofit method for fetching the environment list.
     * This call takes no arguments and no arguments are sent in the body.
     *
     * @return retrofit wrapped environment list
     */
    @GET("/environments")
    Call<EnvironmentList> getEnvironmentList();

}
