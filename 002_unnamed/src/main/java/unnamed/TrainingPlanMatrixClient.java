/*
 * Fetches the training plan matrix with one blocking HTTP call through Retrofit. Each call builds
 * a Retrofit instance for the current base URL and creates the service proxy from it. It then
 * executes the request synchronously and returns the raw Response. Any Throwable, including the
 * checked IOException from execute, is rethrown unchanged.
 */
package unnamed;

import com.ua.jalriro.api.trainingPlans.TrainingPlanProgramCategoriesService;

import retrofit2.Response;

public class TrainingPlanMatrixClient implements TrainingPlanMatrixApi {
    private RetrofitClient retrofitClient;
    private UrlBuilderProvider urlBuilderProvider;

    public TrainingPlanMatrixClient(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    public final Response fetchTrainingPlanMatrix() {
        try {
            // The base URL is read on every call, so a change made by the provider applies to the
            // next fetch.
            return ((TrainingPlanProgramCategoriesService) this.retrofitClient.createRetrofit(this.urlBuilderProvider.getBaseUrl()).create(TrainingPlanProgramCategoriesService.class)).getTrainingPlanMatrix().execute();
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw only lets the method compile without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so the original exception propagates as
        // it is.
        throw (T) thrown;
    }
}
