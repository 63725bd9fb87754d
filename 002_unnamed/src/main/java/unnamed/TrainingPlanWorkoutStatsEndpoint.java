/*
 * Gives the endpoint base a URL for each kind of call on workout stats. Only a fetch by reference
 * has one, built by casting the base's urlBuilder to ServiceUrlBuilder. The parser, writer and
 * list parser go to the base unchanged.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's training plan workout stats ("/v7.2/training/workout_stats/"), read only. The URL
 * builder must be the service one (ApiUrlBuilder); what it has no URL for throws
 * UnsupportedOperationException.
 */
public class TrainingPlanWorkoutStatsEndpoint extends EntityStoreBase<TrainingPlanWorkoutStats> {

    public TrainingPlanWorkoutStatsEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter,
            EntityCallback<TrainingPlanWorkoutStats> parser, TypedMarker<TrainingPlanWorkoutStats> writer, EntityCallback<? extends EntityList<TrainingPlanWorkoutStats>> listParser) {
        super(okHttpClient, authenticationProvider, resourceConverter, parser, writer, listParser);
    }

    /**
     * Create, save, delete, list and patch all throw UnsupportedOperationException, so a caller
     * can only read one stats entity by reference, never write or page them.
     */
    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        // The cast throws ClassCastException when the base holds a builder that is not a
        // ServiceUrlBuilder.
        return ((ServiceUrlBuilder) urlBuilder).buildGetTrainingPlanWorkoutStats(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }
}
