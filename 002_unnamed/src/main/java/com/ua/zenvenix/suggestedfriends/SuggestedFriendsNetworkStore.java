/*
 * A list-only network store for friend suggestions: getListUrl asks the inherited urlBuilder for
 * the list address, and every other URL getter throws UnsupportedOperationException, so create,
 * save, fetch, delete and patch get no URL. These methods are final, so a subclass cannot turn
 * those operations back on.
 */
package com.ua.zenvenix.suggestedfriends;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;

/**
 * The friends the web API suggests for a user (/v7.2/suggested_friends/): only listed.
 */
public class SuggestedFriendsNetworkStore extends EntityStoreBase<SuggestedFriends> {

    public SuggestedFriendsNetworkStore(OkHttpClient client,
                                        AuthenticationProvider authProvider,
                                        ResourceConverter converter,
                                        SuggestedFriendsListJsonParser listParser) {
        // Only a list parser is passed; the two other slots are null, in step with listing being
        // the only operation that has a URL.
        super(client, authProvider, converter, null, null, listParser);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetSuggestedFriendsListUrl(ref);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Suggested Friends is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Suggested Friends is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException("Fetch Suggested Friends is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Suggested Friends is unsupported.");
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Suggested Friends is unsupported.");
    }
}
