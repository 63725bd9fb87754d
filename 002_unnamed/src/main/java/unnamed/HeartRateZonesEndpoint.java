/*
 * Gives the network store one usable URL, for listing zone sets, and refuses every other operation
 * by throwing before any request URL is built. The list URL joins the converter's base URL with
 * the href that the caller's list reference carries, so the query, such as the user, comes from
 * that reference.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.heartrate.HeartRateZones;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URL source for the user's heart rate zone sets, which are only listed here: a page of sets at the
 * list reference's own link (/v7.2/heart_rate_zones/?user=...). Creates, saves, fetches, patches and
 * deletes throw.
 */
public class HeartRateZonesEndpoint extends EntityStoreBase<HeartRateZones> {

    public HeartRateZonesEndpoint(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter urlBuilder,
                                  EntityCallback<? extends EntityList<HeartRateZones>> listParser) {
        super(client, authProvider, urlBuilder, null, null, listParser);
    }

    @Override
    public URL getListUrl(EntityListRef ref) {
        // Casts urlBuilder to BaseUrlBuilder, so a converter of any other type fails here with
        // ClassCastException. The ref must be non-null, since getHref() is called on it.
        return BaseUrlBuilder.getUrl(null, ((BaseUrlBuilder) urlBuilder).getBaseUrl(), ref.getHref());
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException("Fetch Heart Rate Zones is unsupported.");
    }

    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Heart Rate Zones is unsupported.");
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Heart Rate Zones is unsupported.");
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Heart Rate Zones is unsupported.");
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Heart Rate Zones is unsupported.");
    }
}
