package unnamed;

import com.ua.jalriro.api.trainingPlans.TrainingPlanOfferingService;

import java.io.IOException;

/**
 * Reads one training plan offering from the web API (TrainingPlanOfferingService) at the provider's
 * base URL; null when the server answers without a body. The call is synchronous, so it must not
 * run on the main thread.
 */
public class TrainingPlanOfferingManagerImpl implements TrainingPlanOfferingManager {

    private final RetrofitClient retrofitClient;
    private final UrlBuilderProvider urlBuilderProvider;

    public TrainingPlanOfferingManagerImpl(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    @Override
    public TrainingPlanOffering fetchTrainingPlanOffering(String offeringId) throws IOException {
        return retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl())
                .create(TrainingPlanOfferingService.class)
                .getTrainingPlanOffering(offeringId)
                .execute()
                .body();
    }
}
