/*
 * Serves user profile photos as a fetch-only store. The constructor hands the HTTP client, auth
 * provider, converter and parser to the base class. Only getFetchUrl yields a URL, which
 * urlBuilder builds from the ref it is given. Every other URL getter throws
 * UnsupportedOperationException, so creating, saving, deleting, listing or patching through this
 * store fails as soon as its URL is asked for.
 */
package com.ua.zenvenix.user.profilephoto;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityCallback;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;

/**
 * The web API's user profile photos (/v7.2/user_profile_photo/{user id}/): only fetched, at the ref's href.
 */
public class UserProfilePhotoNetworkStore extends EntityStoreBase<UserProfilePhoto> {

    public UserProfilePhotoNetworkStore(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter converter,
                                        EntityCallback<UserProfilePhoto> parser) {
        super(client, authProvider, converter, parser, null, null);
    }

    /**
     * Each URL getter is final, so a subclass cannot turn an unsupported operation back on or
     * change how the fetch URL is made.
     */
    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create User Profile Photo is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save User Profile Photo is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        // The ref is passed through unchanged, so the URL depends on whatever id and href the
        // caller's ref carries.
        return urlBuilder.buildGetUserProfilePhotoUrl(ref);
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        throw new UnsupportedOperationException("Delete User Profile Photo is unsupported.");
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        throw new UnsupportedOperationException("List User Profile Photo is unsupported.");
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        throw new UnsupportedOperationException("Patch User Profile Photo is unsupported.");
    }
}
