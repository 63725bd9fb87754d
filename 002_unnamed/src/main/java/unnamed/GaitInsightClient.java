/*
 * Implements the gait coaching manager with a Retrofit service built once, from the provider's
 * base URL, at construction time. Insight requests are then run synchronously.
 */
package unnamed;

import com.ua.jalriro.api.gaitCoaching.GaitCoachingService;

import java.io.IOException;

import retrofit2.Response;

public class GaitInsightClient implements GaitCoachingManager {

    private GaitCoachingService apiInterface;

    public GaitInsightClient(RetrofitClient retrofitClient, UrlBuilderProvider addCloseHeaderByDefault) {
        this.apiInterface = retrofitClient.createRetrofit(addCloseHeaderByDefault.getBaseUrl()).create(GaitCoachingService.class);
    }

    @Override
    public final Response<CadenceStrideData> fetchInsightData(String asset, String path) throws IOException {
        // execute blocks the calling thread and throws IOException on network failure; HTTP error
        // statuses come back inside the Response.
        return this.apiInterface.getInsightData(asset, path).execute();
    }
}
