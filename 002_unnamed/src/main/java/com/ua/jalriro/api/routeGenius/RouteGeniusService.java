package com.ua.jalriro.api.routeGenius;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * A service that is used to connect to the Route Genius Server.
 */
public interface RouteGeniusService {

    /**
     * Method that calls the endpoint that returns the json route directions
     *
     * @param dataPoints the query parameters
     * @return the call
     */
    @GET("maps/api/directions/json")
    Call<Object> fetchRouteGenius(
           @QueryMap Map<String, String> dataPoints
    );


}
