/*
 * Answers insight configuration lookups through a Retrofit service interface, with each lookup
 * made as one synchronous call.
 */
package unnamed;

import com.ua.jalriro.api.workout.InsightConfigService;

import java.io.IOException;

import retrofit2.Response;

/**
 * Reads insight configurations through {@link InsightConfigService}, built once against the
 * provider's base URL.
 */
public class InsightConfigManagerImpl implements InsightConfigManager {

    private final InsightConfigService insightConfigService;

    public InsightConfigManagerImpl(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.insightConfigService = retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl()).create(InsightConfigService.class);
    }

    @Override
    public Response<InsightResponse> fetchWorkoutInsightConfig(String interactionId) throws IOException {
        // execute() blocks until the answer arrives and throws IOException on a network failure; a
        // non-2xx answer still returns a Response, whose body is null.
        return insightConfigService.getInsightConfig(interactionId).execute();
    }
}
