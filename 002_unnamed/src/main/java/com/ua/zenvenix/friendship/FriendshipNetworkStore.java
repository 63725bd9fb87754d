/*
 * Supplies the base store with the URL for each friendship request. Create, list, patch and delete
 * URLs come from the inherited urlBuilder, while the fetch and save getters throw
 * UnsupportedOperationException, so any base-class call that needs one of those two fails before a
 * request is built. The constructor hands every collaborator straight to the base store, which
 * does the HTTP work and the parsing.
 */
package com.ua.zenvenix.friendship;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityCallback;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;
import unnamed.TypedMarker;

/**
 * The friendships of the web API (/v7.2/friendship/): listed, created (asked for), patched (accepted) at their link
 * and deleted. They are not read one by one or saved whole here.
 */
public class FriendshipNetworkStore extends EntityStoreBase<Friendship> {

    /**
     * parser and listParser are two EntityCallbacks: one is typed for a single Friendship and the
     * other for a FriendshipList page.
     */
    public FriendshipNetworkStore(OkHttpClient client,
                                  AuthenticationProvider authProvider,
                                  ResourceConverter converter,
                                  EntityCallback<Friendship> parser,
                                  TypedMarker<Friendship> writer,
                                  EntityCallback<FriendshipList> listParser) {
        super(client, authProvider, converter, parser, writer, listParser);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateFriendshipUrl();
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetFriendshipListUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        return urlBuilder.buildPatchFriendshipUrl(reference);
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        return urlBuilder.buildDeleteFriendshipUrl(reference);
    }

    /**
     * Throws instead of returning null, so a fetch stops at once with an exception rather than
     * passing a null URL on.
     */
    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException("Fetch Friendship is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Friendship is unsupported.");
    }
}
