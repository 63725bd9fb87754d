package com.ua.zenvenix.gear;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearEntityManager;
import com.ua.zenvenix.gear.user.UserGearRef;

import android.os.Handler;
import android.os.Looper;

import com.ua.zenvenix.gear.user.UserGearImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.CachePolicy;
import unnamed.GearManagerApi;
import unnamed.TosFetchCallback;
import unnamed.UserGearDeleteListener;

/**
 * The SDK's gear manager over the user gear repository: reads the pages of a user's gear from the
 * web API.
 */
public class GearManagerImpl implements GearManager, GearManagerApi {

    private final UserGearEntityManager userGearManager;
    private final ActivityStoryObserver<Gear> gearStore;

    public GearManagerImpl(UserGearEntityManager userGearManager) {
        this(userGearManager, null);
    }

    /** With the gear catalogue's store (the web API's /v7.2/gear/), for the catalogue reads. */
    public GearManagerImpl(UserGearEntityManager userGearManager, ActivityStoryObserver<Gear> gearStore) {
        this.userGearManager = userGearManager;
        this.gearStore = gearStore;
    }

    /**
     * One page of the user's gear; the page's next-page ref leads on. The repository keeps no
     * lists, so every policy reads the web API.
     */
    public EntityList<UserGear> fetchUserGearList(EntityListRef<UserGear> listRef, CachePolicy cachePolicy)
            throws ActivityTypeException {
        return userGearManager.getEntityList(listRef);
    }

    /** One of the user's gear, by its ref (SelectedGearManager's read of the selected gear, AtlasDeviceWrapper.getUserGear). */
    @Override
    public UserGear fetchUserGear(Reference userGearRef) throws ActivityTypeException {
        return userGearManager.getResource(userGearRef);
    }

    /** The user's gear list, read off the main thread; the callback hears it on the main thread. */
    public void fetchUserGear(final EntityListRef<UserGear> listRef, final TosFetchCallback<EntityList<UserGear>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        deleteExecutor.execute(() -> {
            EntityList<UserGear> page = null;
            ActivityTypeException error = null;
            try {
                page = fetchUserGearList(listRef, CachePolicy.NETWORK_ONLY);
            } catch (ActivityTypeException e) {
                error = e;
            }
            final EntityList<UserGear> result = page;
            final ActivityTypeException failure = error;
            main.post(() -> callback.onFetched(result, failure));
        });
    }

    @Override
    public UserGear newUserGear() {
        return new UserGearImpl();
    }

    @Override
    public UserGear createUserGear(UserGear userGear) throws ActivityTypeException {
        return userGearManager.create(userGear);
    }

    @Override
    public UserGear updateUserGear(Reference userGearRef, UserGear userGear) throws ActivityTypeException {
        return userGearManager.patch(userGearRef, userGear);
    }

    /** Deletes off the main thread; the listener hears the outcome on the main thread. */
    @Override
    public void deleteUserGear(final Reference userGearRef, final UserGearDeleteListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        deleteExecutor.execute(() -> {
            ActivityTypeException error = null;
            try {
                userGearManager.delete(userGearRef);
            } catch (ActivityTypeException e) {
                error = e;
            }
            final ActivityTypeException result = error;
            main.post(() -> listener.onDeleted(userGearRef, result));
        });
    }

    private final Executor deleteExecutor = Executors.newSingleThreadExecutor();

    // The gear catalogue
    /** The catalogue's gear that the ref's query matches (style number and colour code, brand or SKU). */
    @Override
    public EntityList<Gear> fetchGearList(GearListRef gearListRef) throws ActivityTypeException {
        return gearStore.fetchPage(gearListRef);
    }

    @Override
    public void fetchGearList(final GearListRef gearListRef, final TosFetchCallback<EntityList<Gear>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        deleteExecutor.execute(() -> {
            EntityList<Gear> page = null;
            ActivityTypeException error = null;
            try {
                page = fetchGearList(gearListRef);
            } catch (ActivityTypeException e) {
                error = e;
            }
            final EntityList<Gear> result = page;
            final ActivityTypeException failure = error;
            main.post(() -> callback.onFetched(result, failure));
        });
    }

    @Override
    public Gear fetchGear(Reference gearRef) throws ActivityTypeException {
        return gearStore.fetch(gearRef);
    }
}
