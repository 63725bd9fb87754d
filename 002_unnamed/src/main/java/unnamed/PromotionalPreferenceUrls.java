package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.promotional.Promotional;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * Only get, list and create are supported; update, remove and delete throw
 * UnsupportedOperationException.
 */
public class PromotionalPreferenceUrls extends BaseRequest<Promotional> {

    public PromotionalPreferenceUrls(OkHttpClient httpClient, ResponseParser parser, ResourceConverter resourceConverter, ResultCallback<Promotional> resultCallback, EntityWriter<Promotional> writer, ResultCallback<? extends EntityList<Promotional>> listCallback) {
        super(httpClient, parser, resourceConverter, resultCallback, writer, listCallback);
    }

    @Override
    public final URL getUrl(Reference resourceRef) {
        // The inherited urlBuilder must be an ApiUrlBuilder, or each URL method throws
        // ClassCastException.
        return ((ApiUrlBuilder) urlBuilder).buildGetPromotionalPreferenceUrl(resourceRef);
    }

    @Override
    public final URL listUrl(EntityListRef listRef) {
        return ((ApiUrlBuilder) urlBuilder).buildGetPromotionalPreferenceListUrl(listRef);
    }

    @Override
    public final URL createUrl() {
        return ((ApiUrlBuilder) urlBuilder).buildCreatePromotionalPreferenceUrl();
    }

    @Override
    public final URL updateUrl(Resource promotionalResource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL removeUrl(Reference ref) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL deleteUrl(Reference ref) {
        throw new UnsupportedOperationException();
    }
}
