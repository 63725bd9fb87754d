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
import unnamed.Factory;
import com.ua.zenvenix.gear.GearManager;
import unnamed.Provider2;

/**
 * Supplies AtlasShoeManagerImpl instances; each get() builds a new object from the thirteen
 * providers held here.
 */
public final class AtlasShoeManagerImpl_Factory implements Factory {
    private final Provider2 activityFeedAnalyticsHelperProvider;
    private final Provider2 atlasDataConsumerProvider;

    private final Provider2 baseApplicationProvider;

    private final Provider2 connectionStateProvider;

    private final Provider2 deviceDataConsumerProvider;

    private final Provider2 deviceManagerWrapperProvider;

    private final Provider2 dispatcherProvider;

    private final Provider2 firmwareUpdateManagerProvider;

    private final Provider2 gearManagerProvider;

    private final Provider2 rolloutManagerProvider;
    private final Provider2 selectedGearManagerProvider;
    private final Provider2 sensorDataConsumerProvider;

    private final Provider2 versionManagerProvider;

    /**
     * Constructor parameters arrive in newInstance's parameter order, not field order: provider is
     * the application, provider2 the selected gear manager, through provider13 the rollout
     * manager. Swapping two arguments in create would still compile because every parameter is
     * Provider2.
     */
    private AtlasShoeManagerImpl_Factory(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 provider7, Provider2 provider8, Provider2 provider9, Provider2 provider10, Provider2 provider11, Provider2 provider12, Provider2 provider13) {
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
     * Callers must pass providers in the same order as the private constructor; nothing here
     * checks that each one yields the expected type.
     */
    public static AtlasShoeManagerImpl_Factory create(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 provider7, Provider2 provider8, Provider2 provider9, Provider2 provider10, Provider2 provider11, Provider2 provider12, Provider2 provider13) {
        return new AtlasShoeManagerImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Argument order must match the AtlasShoeManagerImpl constructor exactly.
     */
    public static AtlasShoeManagerImpl newInstance(BaseApplication baseApplication, SelectedGearManager selectedGearManager, GearManager gearManager, DeviceManagerWrapper deviceManagerWrapper, AtlasFirmwareUpdateManager atlasFirmwareUpdateManager, VersionManager versionManager, ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper, ConnectionState connectionState, DispatcherProvider dispatcherProvider2, DeviceDataConsumer deviceDataConsumer, AtlasDataConsumer atlasDataConsumer, SensorDataConsumer sensorDataConsumer, RolloutManager rolloutManager) {
        return new AtlasShoeManagerImpl(baseApplication, selectedGearManager, gearManager, deviceManagerWrapper, atlasFirmwareUpdateManager, versionManager, activityFeedAnalyticsHelper, connectionState, dispatcherProvider2, deviceDataConsumer, atlasDataConsumer, sensorDataConsumer, rolloutManager);
    }

    /**
     * Each provider is asked for its value on every call, so whether dependencies are shared
     * depends on the providers, not on this factory.
     */
    @Override
    public AtlasShoeManagerImpl get() {
        // The casts are unchecked until runtime; a provider wired to the wrong type fails here
        // with ClassCastException.
        return newInstance((BaseApplication) this.baseApplicationProvider.get(), (SelectedGearManager) this.selectedGearManagerProvider.get(), (GearManager) this.gearManagerProvider.get(), (DeviceManagerWrapper) this.deviceManagerWrapperProvider.get(), (AtlasFirmwareUpdateManager) this.firmwareUpdateManagerProvider.get(), (VersionManager) this.versionManagerProvider.get(), (ActivityFeedAnalyticsHelper) this.activityFeedAnalyticsHelperProvider.get(), (ConnectionState) this.connectionStateProvider.get(), (DispatcherProvider) this.dispatcherProvider.get(), (DeviceDataConsumer) this.deviceDataConsumerProvider.get(), (AtlasDataConsumer) this.atlasDataConsumerProvider.get(), (SensorDataConsumer) this.sensorDataConsumerProvider.get(), (RolloutManager) this.rolloutManagerProvider.get());
    }
}
