/*
 * Connects user gear to the remote API by giving the base store a URL for each operation and a
 * copy of each entity to send. The converter builds the create, fetch, patch, delete and list
 * URLs, and no save URL is given. Before an entity goes out, it is duplicated through a Parcel and
 * stripped of its gear and target distance, so the caller's object is left unchanged.
 */
package com.ua.zenvenix.gear.user;

import android.os.Parcel;

import com.ua.zenvenix.EntityList;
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

public class UserGearNetworkStore extends EntityStoreBase<UserGear> {

    /**
     * The same converter passed to the base class, kept here to build the user gear URLs.
     */
    ResourceConverter urlBuilder;

    public UserGearNetworkStore(OkHttpClient client,
                                AuthenticationProvider authProvider,
                                ResourceConverter converter,
                                EntityCallback<EntityList<UserGear>> refreshListCallback,
                                EntityCallback<UserGear> callback,
                                TypedMarker<UserGear> marker) {
        super(client, authProvider, converter, callback, marker, refreshListCallback);
        this.urlBuilder = converter;
    }

    @Override
    public final Resource copy(Reference ref, Resource entity) {

        // The cast means only UserGearImpl entities can be copied.
        UserGearImpl impl = (UserGearImpl) entity;

        // Copy through a parcel so the caller's entity keeps its values
        Parcel parcel = Parcel.obtain();
        impl.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets the parcel constructor read the data from the start instead
        // of from the end of what was just written.
        parcel.setDataPosition(0);
        UserGearImpl copy = new UserGearImpl(parcel);
        // Recycled only after the copy has been fully read, which returns the parcel to Android's
        // pool.
        parcel.recycle();

        // The gear and target distance are not sent
        copy.gear = null;
        copy.targetDistance = null;

        // The base class then runs its own copy step on the stripped duplicate.
        return super.copy(ref,copy);
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        // One gear is read where it is patched and deleted: /v7.2/usergear/{id}/.
        return urlBuilder.buildPatchUserGearUrl(ref);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateUserGearUrl();
    }

    @Override
    public final URL getSaveUrl(Resource ref) {
        // Returns null because no URL is built for saves.
        return null;
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        return urlBuilder.buildPatchUserGearUrl(reference);
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        return urlBuilder.buildDeleteUserGearUrl(reference);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetUserGearListUrl(ref);
    }
}
