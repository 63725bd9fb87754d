/*
 * Supplies AtlasShoeWorkoutManagerImpl for dependency injection. It builds the manager with its
 * no-argument constructor, then sets each of the eleven injected fields through the members
 * injector, taking each value from its own provider. Because the fields are filled only after the
 * constructor has run, the constructor cannot use them, and the manager's init must wait until get
 * has returned.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.device.DeviceManagerWrapper;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserGearManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * Implements the raw Factory type, so every provider value needs an explicit cast, and a wrongly
 * wired provider fails with ClassCastException only when get runs.
 */
public final class AtlasShoeWorkoutManagerImpl_Factory implements Factory {
    private final Provider activityManagerProvider;
    private final Provider activityTypeManagerHelperProvider;
    private final Provider atlasDataConsumerProvider;

    private final Provider deviceManagerWrapperProvider;

    private final Provider dispatcherProvider;

    private final Provider pendingWorkoutManagerProvider;

    private final Provider userGearManagerProvider;

    private final Provider userManagerProvider;

    private final Provider workoutConverterProvider;

    private final Provider workoutManagerProvider;

    private final Provider workoutNameFormatProvider;

    /**
     * Parameter order here is the order create must be called with: provider is the activity type
     * manager, through provider11 the data consumer. All share type Provider, so a mix-up still
     * compiles.
     */
    private AtlasShoeWorkoutManagerImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        this.activityManagerProvider = provider;
        this.activityTypeManagerHelperProvider = provider2;
        this.userGearManagerProvider = provider3;
        this.workoutManagerProvider = provider4;
        this.workoutConverterProvider = provider5;
        this.userManagerProvider = provider6;
        this.pendingWorkoutManagerProvider = provider7;
        this.deviceManagerWrapperProvider = provider8;
        this.workoutNameFormatProvider = provider9;
        this.dispatcherProvider = provider10;
        this.atlasDataConsumerProvider = provider11;
    }

    /**
     * Passes its arguments straight through without checks. A null provider fails only when get
     * reads from it.
     */
    public static AtlasShoeWorkoutManagerImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        return new AtlasShoeWorkoutManagerImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Returns a manager whose injected fields are all still null. A caller using this method
     * directly must inject every field before calling init or any sync method.
     */
    public static AtlasShoeWorkoutManagerImpl newInstance() {
        return new AtlasShoeWorkoutManagerImpl();
    }

    @Override
    public AtlasShoeWorkoutManagerImpl get() {
        // The instance exists before any provider is asked. If a provider throws partway through,
        // the half-injected instance is dropped and never returned.
        AtlasShoeWorkoutManagerImpl instance = newInstance();
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectActivityManager(instance, (ActivityTypeManager) this.activityManagerProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) this.activityTypeManagerHelperProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectUserGearManager(instance, (UserGearManager) this.userGearManagerProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectWorkoutManager(instance, (WorkoutManager2) this.workoutManagerProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectWorkoutConverter(instance, (WorkoutConverter) this.workoutConverterProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectUserManager(instance, (UserManager2) this.userManagerProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectPendingWorkoutManager(instance, (PendingWorkoutManager) this.pendingWorkoutManagerProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) this.deviceManagerWrapperProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectWorkoutNameFormat(instance, (WorkoutNameFormat) this.workoutNameFormatProvider.get());
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) this.dispatcherProvider.get());
        // The data consumer is injected last, and init depends on it, so init can only run on an
        // instance that get has returned.
        AtlasShoeWorkoutManagerImpl_MembersInjector.injectAtlasDataConsumer(instance, (AtlasDataConsumer) this.atlasDataConsumerProvider.get());
        return instance;
    }
}
