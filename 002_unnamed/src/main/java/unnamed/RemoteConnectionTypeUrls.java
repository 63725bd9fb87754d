/*
 * Supplies the network store's URLs for remote connection types, which this class handles only as
 * a list. getListUrl hands the list reference to the inherited urlBuilder. Every other URL getter
 * throws UnsupportedOperationException, so any caller asking for a create, save, fetch, delete or
 * patch URL gets that exception instead.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's path of the remote connection types: their list.
 */
public class RemoteConnectionTypeUrls extends EntityStoreBase<RemoteConnectionType> {

    public RemoteConnectionTypeUrls(OkHttpClient httpClient, AuthenticationProvider authProvider, ResourceConverter converter,
                                EntityCallback<? extends EntityList<RemoteConnectionType>> listCallback) {
        // Only the list callback is supplied, and the two constructor slots before it are passed
        // null.
        super(httpClient, authProvider, converter, null, null, listCallback);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Remote Connection Type is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Remote Connection Type is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        throw new UnsupportedOperationException("Fetch Remote Connection Type is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        throw new UnsupportedOperationException("Delete Remote Connection Type is unsupported.");
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        // The list reference goes to the builder unchanged.
        return urlBuilder.buildGetRemoteConnectionTypeListUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        throw new UnsupportedOperationException("Patch Remote Connection Type is unsupported.");
    }
}
