package com.ua.jalriro.api.workout;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.InsightResponse;

/**
 * Service which interacts with the insight configuration endpoint
 */
public interface InsightConfigService {
    /**
     * make a GET request to the insight config endpoint
     * @param interactionId the interaction id to lookup
     *
     * @return an InsightResponse object which will contain information about the insight
     */
    @GET("insight_config/{interaction_id}/")
    Call<InsightResponse> getInsightConfig(@Path("interaction_id") String interactionId);
}
