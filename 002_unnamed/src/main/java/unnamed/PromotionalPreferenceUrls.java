/*
 * Entity store for Promotional resources that supplies request URLs by casting the base class's
 * urlBuilder to ApiUrlBuilder. Fetch, list and create each delegate to a dedicated builder method,
 * while save, patch and delete throw UnsupportedOperationException, so only fetch, list and create
 * can obtain a URL here.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.promotional.Promotional;

import java.net.URL;

import okhttp3.OkHttpClient;

public class PromotionalPreferenceUrls extends EntityStoreBase<Promotional> {

    public PromotionalPreferenceUrls(OkHttpClient httpClient, AuthenticationProvider parser, ResourceConverter resourceConverter, EntityCallback<Promotional> resultCallback, TypedMarker<Promotional> writer, EntityCallback<? extends EntityList<Promotional>> listCallback) {
        super(httpClient, parser, resourceConverter, resultCallback, writer, listCallback);
    }

    @Override
    public final URL getFetchUrl(Reference resourceRef) {
        // If urlBuilder is not an ApiUrlBuilder, this cast throws ClassCastException, as do the
        // list and create methods.
        return ((ApiUrlBuilder) urlBuilder).buildGetPromotionalPreferenceUrl(resourceRef);
    }

    @Override
    public final URL getListUrl(EntityListRef listRef) {
        return ((ApiUrlBuilder) urlBuilder).buildGetPromotionalPreferenceListUrl(listRef);
    }

    @Override
    public final URL getCreateUrl() {
        return ((ApiUrlBuilder) urlBuilder).buildCreatePromotionalPreferenceUrl();
    }

    @Override
    public final URL getSaveUrl(Resource promotionalResource) {
        // Any base-class operation that asks for a save, patch or delete URL fails here before a
        // request is built.
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        throw new UnsupportedOperationException();
    }
}
