/*
 * Builds AtlasShoeManagerImpl objects for dependency injection. The factory holds thirteen
 * providers, and each get call asks every provider for a value, casts each value to its type and
 * passes them to newInstance, which hands them to the AtlasShoeManagerImpl constructor in the same
 * order. The constructor is private, so create is the only way to obtain a factory. Nothing is
 * cached here, so whether repeated get calls share dependencies depends only on what the providers
 * themselves return.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SensorDataConsumer;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.VersionManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.rollout.RolloutManager;

import unnamed.ConnectionState;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get can return AtlasShoeManagerImpl directly, but every
 * value read from a provider needs an explicit cast.
 */
public final class AtlasShoeManagerImpl_Factory implements Factory {
    /**
     * Every field is a raw Provider, and the type it supplies is fixed only by the cast in get. A
     * wrongly wired provider therefore fails with ClassCastException on the first get call, not
     * when the factory is built.
     */
    private final Provider activityFeedAnalyticsHelperProvider;
    private final Provider atlasDataConsumerProvider;

    private final Provider baseApplicationProvider;

    private final Provider connectionStateProvider;

    private final Provider deviceDataConsumerProvider;

    private final Provider deviceManagerWrapperProvider;

    /**
     * This is a Provider that yields a DispatcherProvider, so the two layers share a name.
     * newInstance calls the matching parameter dispatcherProvider2 to keep them apart.
     */
    private final Provider dispatcherProvider;

    private final Provider firmwareUpdateManagerProvider;

    private final Provider gearManagerProvider;

    private final Provider rolloutManagerProvider;
    private final Provider selectedGearManagerProvider;
    private final Provider sensorDataConsumerProvider;

    private final Provider versionManagerProvider;

    /**
     * Constructor parameters arrive in newInstance's parameter order, not field order: provider is
     * the application, provider2 the selected gear manager, through provider13 the rollout
     * manager. Swapping two arguments in create would still compile because every parameter is
     * Provider.
     */
    private AtlasShoeManagerImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13) {
        this.baseApplicationProvider = provider;
        this.selectedGearManagerProvider = provider2;
        this.gearManagerProvider = provider3;
        this.deviceManagerWrapperProvider = provider4;
        this.firmwareUpdateManagerProvider = provider5;
        this.versionManagerProvider = provider6;
        this.activityFeedAnalyticsHelperProvider = provider7;
        this.connectionStateProvider = provider8;
        this.dispatcherProvider = provider9;
        this.deviceDataConsumerProvider = provider10;
        this.atlasDataConsumerProvider = provider11;
        this.sensorDataConsumerProvider = provider12;
        this.rolloutManagerProvider = provider13;
    }

    /**
     * Passes its arguments straight through without null checks. A null provider shows up only as
     * a NullPointerException on the first get call.
     */
    public static AtlasShoeManagerImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13) {
        return new AtlasShoeManagerImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Builds the manager from ready-made objects with no providers involved. The argument order
     * matches the AtlasShoeManagerImpl constructor one for one, so the two lists must change
     * together.
     */
    public static AtlasShoeManagerImpl newInstance(BaseApplication baseApplication, SelectedGearManager selectedGearManager, GearManager gearManager, DeviceManagerWrapper deviceManagerWrapper, AtlasFirmwareUpdateManager atlasFirmwareUpdateManager, VersionManager versionManager, ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper, ConnectionState connectionState, DispatcherProvider dispatcherProvider2, DeviceDataConsumer deviceDataConsumer, AtlasDataConsumer atlasDataConsumer, SensorDataConsumer sensorDataConsumer, RolloutManager rolloutManager) {
        return new AtlasShoeManagerImpl(baseApplication, selectedGearManager, gearManager, deviceManagerWrapper, atlasFirmwareUpdateManager, versionManager, activityFeedAnalyticsHelper, connectionState, dispatcherProvider2, deviceDataConsumer, atlasDataConsumer, sensorDataConsumer, rolloutManager);
    }

    @Override
    public AtlasShoeManagerImpl get() {
        // Java evaluates the arguments left to right, so the providers are asked in constructor
        // order, each one once per call. If any provider throws, the constructor never runs and
        // later providers are not asked.
        return newInstance((BaseApplication) this.baseApplicationProvider.get(), (SelectedGearManager) this.selectedGearManagerProvider.get(), (GearManager) this.gearManagerProvider.get(), (DeviceManagerWrapper) this.deviceManagerWrapperProvider.get(), (AtlasFirmwareUpdateManager) this.firmwareUpdateManagerProvider.get(), (VersionManager) this.versionManagerProvider.get(), (ActivityFeedAnalyticsHelper) this.activityFeedAnalyticsHelperProvider.get(), (ConnectionState) this.connectionStateProvider.get(), (DispatcherProvider) this.dispatcherProvider.get(), (DeviceDataConsumer) this.deviceDataConsumerProvider.get(), (AtlasDataConsumer) this.atlasDataConsumerProvider.get(), (SensorDataConsumer) this.sensorDataConsumerProvider.get(), (RolloutManager) this.rolloutManagerProvider.get());
    }
}
