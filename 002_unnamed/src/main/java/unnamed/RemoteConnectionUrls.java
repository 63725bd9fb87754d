/*
 * Supplies the network store's URLs for the user's remote connections. Listing connections and
 * deleting one are the only operations with a URL, and the inherited urlBuilder builds both.
 * Create, save, fetch and patch throw UnsupportedOperationException, so a caller asking for those
 * URLs gets that exception instead.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.remoteconnection.RemoteConnection;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's paths of the user's remote connections: the list and the delete of one.
 */
public class RemoteConnectionUrls extends EntityStoreBase<RemoteConnection> {

    public RemoteConnectionUrls(OkHttpClient httpClient, AuthenticationProvider authProvider, ResourceConverter converter,
                                EntityCallback<? extends EntityList<RemoteConnection>> listCallback) {
        // As with the connection-type URLs, only the list callback is supplied and the two slots
        // before it get null.
        super(httpClient, authProvider, converter, null, null, listCallback);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Remote Connection is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Remote Connection is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        throw new UnsupportedOperationException("Fetch Remote Connection is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        // The delete URL is built from the single entity reference alone.
        return urlBuilder.buildDeleteRemoteConnectionUrl(ref);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetRemoteConnectionListUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        throw new UnsupportedOperationException("Patch Remote Connection is unsupported.");
    }
}
