package unnamed;

import com.ua.jalriro.api.trainingPlans.TrainingPlanProgramCategoriesService;

import java.io.IOException;

import retrofit2.Response;

/**
 * Reads the training plan categories from the web API (TrainingPlanProgramCategoriesService) at the
 * provider's base URL. The call is synchronous, so it must not run on the main thread.
 */
public class TrainingPlanProgramCategoriesManagerImpl implements TrainingPlanProgramCategoriesManager {

    private final RetrofitClient retrofitClient;
    private final UrlBuilderProvider urlBuilderProvider;

    public TrainingPlanProgramCategoriesManagerImpl(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    @Override
    public Response<TrainingPlanCategories> getTrainingPlans() throws IOException {
        return retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl())
                .create(TrainingPlanProgramCategoriesService.class)
                .getTrainingPlanMatrix()
                .execute();
    }
}
