/*
 * Supplies request URLs for TrainingPlanProgram to EntityStoreBase and supports reads only. List
 * and fetch URLs come from the base's urlBuilder. Create, patch, delete and save throw
 * UnsupportedOperationException, so a caller asking this store for a write URL gets an exception
 * instead of an address.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;

import java.net.URL;

import okhttp3.OkHttpClient;

public class TrainingPlanProgramRequestFactory extends EntityStoreBase<TrainingPlanProgram> {

    public TrainingPlanProgramRequestFactory(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<TrainingPlanProgram> entityCallback, TypedMarker<TrainingPlanProgram> typedMarker, EntityCallback<? extends EntityList<TrainingPlanProgram>> entityList) {
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, typedMarker, entityList);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getListUrl(EntityListRef entityListRef) {
        // urlBuilder is held by the base under a wider type. This cast requires a
        // ServiceUrlBuilder, or it throws ClassCastException, and the same holds for getFetchUrl.
        return ((ServiceUrlBuilder) this.urlBuilder).buildGetTrainingPlanProgramListUrl(entityListRef);
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        return ((ServiceUrlBuilder) this.urlBuilder).buildGetTrainingPlanProgramUrl(reference);
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        TrainingPlanProgram trainingPlanProgram = (TrainingPlanProgram) resource;
        throw new UnsupportedOperationException();
    }
}
