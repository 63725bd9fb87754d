package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;

import okhttp3.OkHttpClient;

/**
 * Recurring training plans over the web API; the URL builder must be the service one (ApiUrlBuilder).
 */
public class TrainingPlanRecurringCreator implements TrainingPlanRecurringManager {

    private final TrainingPlanStore<TrainingPlanRecurring> store;

    public TrainingPlanRecurringCreator(OkHttpClient client, AuthenticationProvider authenticationProvider, BaseUrlBuilder urlBuilder) {
        this.store = new TrainingPlanStore<>(client, authenticationProvider, urlBuilder, TrainingPlanRecurringImpl.class);
    }

    @Override
    public TrainingPlanRecurring get(TrainingPlanRef ref) throws ActivityTypeException {
        return store.get(ref);
    }
}
