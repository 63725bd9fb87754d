/*
 * Dagger factory that builds ShoeOobeGearCreationCallback instances from five injected providers.
 * `create` captures the providers. Each `get` resolves four of them and passes the task provider
 * through unresolved, so the callback can draw AtlasGearCreationTask instances on its own later.
 * `newInstance` skips the providers and takes values that are already resolved.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.device.DeviceManagerWrapper;

import javax.inject.Provider;

import com.ua.zenvenix.gear.GearManager;
import dagger.internal.Factory;

public final class ShoeOobeGearCreationCallback_Factory implements Factory {
    private final Provider analyticsManagerProvider;
    private final Provider atlasDataEmitterProvider;
    private final Provider atlasGearCreationTaskProvider;
    private final Provider deviceManagerWrapperProvider;
    private final Provider gearManagerProvider;

    /**
     * Private, so instances come only through `create`. Parameters follow the callback
     * constructor's order, which differs from the alphabetical field order above.
     */
    private ShoeOobeGearCreationCallback_Factory(Provider deviceManagerWrapperProvider, Provider atlasGearCreationTaskProvider, Provider gearManagerProvider, Provider analyticsManagerProvider, Provider atlasDataEmitterProvider) {
        this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
        this.atlasGearCreationTaskProvider = atlasGearCreationTaskProvider;
        this.gearManagerProvider = gearManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.atlasDataEmitterProvider = atlasDataEmitterProvider;
    }

    @Override
    public ShoeOobeGearCreationCallback get() {
        // Every call builds a new callback. The casts come from the raw Provider fields, so a
        // provider that yields the wrong type fails here with ClassCastException. The task
        // provider is handed over as is, not resolved.
        return newInstance((DeviceManagerWrapper) this.deviceManagerWrapperProvider.get(), this.atlasGearCreationTaskProvider, (GearManager) this.gearManagerProvider.get(), (AnalyticsManager) this.analyticsManagerProvider.get(), (AtlasDataEmitter) this.atlasDataEmitterProvider.get());
    }

    public static ShoeOobeGearCreationCallback_Factory create(Provider deviceManagerWrapperProvider, Provider atlasGearCreationTaskProvider, Provider gearManagerProvider, Provider analyticsManagerProvider, Provider atlasDataEmitterProvider) {
        return new ShoeOobeGearCreationCallback_Factory(deviceManagerWrapperProvider, atlasGearCreationTaskProvider, gearManagerProvider, analyticsManagerProvider, atlasDataEmitterProvider);
    }

    /**
     * Builds the callback directly from resolved dependencies. Only the task dependency stays a
     * Provider.
     */
    public static ShoeOobeGearCreationCallback newInstance(DeviceManagerWrapper deviceManagerWrapper, Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider, GearManager gearManager, AnalyticsManager analyticsManager, AtlasDataEmitter atlasDataEmitter) {
        return new ShoeOobeGearCreationCallback(deviceManagerWrapper, atlasGearCreationTaskProvider, gearManager, analyticsManager, atlasDataEmitter);
    }
}
