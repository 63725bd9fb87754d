package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's training plan sessions ("/v7.2/training/session/"): read, listed by date range,
 * patched and deleted; sessions are made by their plans. The URL builder must be the service one
 * (ApiUrlBuilder); what it has no URL for throws UnsupportedOperationException.
 */
public class TrainingPlanSessionEndpoint extends EntityStoreBase<TrainingPlanSession> {

    public TrainingPlanSessionEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter,
            EntityCallback<TrainingPlanSession> parser, TypedMarker<TrainingPlanSession> writer, EntityCallback<? extends EntityList<TrainingPlanSession>> listParser) {
        super(okHttpClient, authenticationProvider, resourceConverter, parser, writer, listParser);
    }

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
        return ((ServiceUrlBuilder) urlBuilder).buildFetchTrainingPlanSessionUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildDeleteTrainingPlanSessionUrl(reference);
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        return ((ServiceUrlBuilder) urlBuilder).buildFetchTrainingPlanListUrl(entityListRef);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildPatchTrainingPlanSessionUrl(reference);
    }
}
