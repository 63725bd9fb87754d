package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * Dynamic training plans over the web API; the URL builder must be the service one (ApiUrlBuilder).
 */
public class TrainingPlanDynamicManagerImpl implements TrainingPlanDynamicManager {

    private final TrainingPlanStore<TrainingPlanDynamic> store;
    private final ExecutorService executor;

    public TrainingPlanDynamicManagerImpl(OkHttpClient client, AuthenticationProvider authenticationProvider,
                                          BaseUrlBuilder urlBuilder, ExecutorService executor) {
        this.store = new TrainingPlanStore<>(client, authenticationProvider, urlBuilder, TrainingPlanDynamicImpl.class);
        this.executor = executor;
    }

    @Override
    public TrainingPlanDynamic get(TrainingPlanRef ref) throws ActivityTypeException {
        return store.get(ref);
    }

    @Override
    public void fetch(TrainingPlanRef ref, TosFetchCallback<TrainingPlanDynamic> callback) {
        executor.execute(() -> {
            TrainingPlanDynamic plan = null;
            ActivityTypeException error = null;
            try {
                plan = store.fetchAndKeep(ref);
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                callback.onFetched(plan, error);
            }
        });
    }
}
