package com.ua.jalriro.api.communityMetrics;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Server api for community metrics
 */
public interface CommunityMetricsService {
    /**
     * Retrofit method for fetching the community metrics.
     * This call takes no arguments and no arguments are sent in the body.
     *
     * @return retrofit wrapped community metrics
     */
    @GET("/community_metrics/")
    Call<Object> getCommunityMetrics();
}
