/*
 * Supplies EntityStoreBase with the URL for each operation on remote connection entities, building
 * each one from the inherited urlBuilder cast to ServiceUrlBuilder. The constructor passes its
 * client, authentication provider, converter, callbacks and marker to the base unchanged, so this
 * class only chooses addresses.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URLs for remote connections. Create, get, list and delete are supported; patch and save always
 * throw.
 */
public class RemoteConnectionUrlProvider extends EntityStoreBase<RemoteConnectionInternal> {
    public RemoteConnectionUrlProvider(OkHttpClient client, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<RemoteConnectionInternal> callback, TypedMarker<RemoteConnectionInternal> typedMarker, EntityCallback<? extends EntityList<RemoteConnectionInternal>> listCallback) {
        super(client, authenticationProvider, resourceConverter, callback, typedMarker, listCallback);
    }

    @Override
    public final URL getCreateUrl() {
        // Each builder call throws ClassCastException if the inherited urlBuilder is not a
        // ServiceUrlBuilder.
        return ((ServiceUrlBuilder) this.urlBuilder).buildCreateRemoteConnectionInternalUrl();
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        return ((ServiceUrlBuilder) this.urlBuilder).buildGetRemoteConnectionInternalUrl(ref);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        // List URLs are built from an EntityListRef, while single-entity URLs are built from a
        // Reference.
        return ((ServiceUrlBuilder) this.urlBuilder).buildGetRemoteConnectionInternalListUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch method is not supported");
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        // Delete uses the same URL as fetching a single entity.
        return ((ServiceUrlBuilder) this.urlBuilder).buildGetRemoteConnectionInternalUrl(reference);
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        // The cast runs before the throw, so a resource of another type gets ClassCastException
        // rather than UnsupportedOperationException.
        RemoteConnectionInternal remoteConnection = (RemoteConnectionInternal) resource;
        throw new UnsupportedOperationException("Save method is not supported");
    }
}
