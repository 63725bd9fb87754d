/*
 * Supplies the URLs that EntityStoreBase needs to read, list, create, patch and delete recurring
 * training plans. The parser, writer and list parser handed to the constructor turn response and
 * request bodies into and out of plans. Each URL it builds comes from the inherited urlBuilder
 * cast to ServiceUrlBuilder, so a builder of another type fails with ClassCastException on first
 * use.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's recurring training plans ("/v7.2/training/recurring_plan/"): read, created, patched
 * and deleted by href. The URL builder must be the service one (ApiUrlBuilder); what it has no URL for
 * throws UnsupportedOperationException.
 */
public class TrainingPlanRecurringEndpoint extends EntityStoreBase<TrainingPlanRecurring> {

    public TrainingPlanRecurringEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter,
            EntityCallback<TrainingPlanRecurring> parser, TypedMarker<TrainingPlanRecurring> writer, EntityCallback<? extends EntityList<TrainingPlanRecurring>> listParser) {
        super(okHttpClient, authenticationProvider, resourceConverter, parser, writer, listParser);
    }

    @Override
    public URL getCreateUrl() {
        return ((ServiceUrlBuilder) urlBuilder).buildCreateTrainingPlanRecurringUrl();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        // Saving a whole plan has no URL here; changes go through the patch URL instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        // Reading one plan and listing plans use the builder's general training plan URLs, shared
        // with the dynamic endpoint, while create, delete and patch use recurring ones.
        return ((ServiceUrlBuilder) urlBuilder).buildFetchTrainingPlanUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildDeleteTrainingPlanRecurringUrl(reference);
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        return ((ServiceUrlBuilder) urlBuilder).buildFetchTrainingPlanListUrl(entityListRef);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildPatchTrainingPlanRecurringUrl(reference);
    }
}
