/*
 * Builds fully wired HwSensorManager objects for Dagger. The static create method is the only way
 * to get the factory, and it stores seven raw providers. get() then makes a bare instance through
 * newInstance and hands one value from each provider to the matching static setter in
 * HwSensorManager_MembersInjector. The factory and the members injector therefore write the same
 * fields through the same setters, so a new dependency must be added in both classes and at the
 * same position in both create signatures.
 */
package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordTimerStorage;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class HwSensorManager_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider hwSensorControllerProvider;
    private final Provider recordTimerProvider;
    private final Provider recordTimerStorageProvider;
    private final Provider sensorDataEmitterProvider;
    private final Provider systemFeaturesProvider;
    private final Provider userManagerProvider;

    /**
     * Parameters arrive in create's order, not in the order the fields are declared. Every
     * parameter is a raw Provider, so swapping two still compiles and only fails at the casts in
     * get().
     */
    private HwSensorManager_Factory(Provider contextProvider, Provider hwSensorControllerProvider, Provider recordTimerProvider, Provider userManagerProvider, Provider systemFeaturesProvider, Provider recordTimerStorageProvider, Provider sensorDataEmitterProvider) {
        this.contextProvider = contextProvider;
        this.hwSensorControllerProvider = hwSensorControllerProvider;
        this.recordTimerProvider = recordTimerProvider;
        this.userManagerProvider = userManagerProvider;
        this.systemFeaturesProvider = systemFeaturesProvider;
        this.recordTimerStorageProvider = recordTimerStorageProvider;
        this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    }

    @Override
    public HwSensorManager get() {
        // Each call builds a new instance and calls every provider once, so whether two managers
        // share a dependency depends only on how that provider is scoped.
        HwSensorManager instance = newInstance();
        HwSensorManager_MembersInjector.injectContext(instance, (Context) this.contextProvider.get());
        HwSensorManager_MembersInjector.injectHwSensorController(instance, (HwSensorController) this.hwSensorControllerProvider.get());
        HwSensorManager_MembersInjector.injectRecordTimer(instance, (RecordTimer) this.recordTimerProvider.get());
        HwSensorManager_MembersInjector.injectUserManager(instance, (UserManager2) this.userManagerProvider.get());
        HwSensorManager_MembersInjector.injectSystemFeatures(instance, (SystemFeatures) this.systemFeaturesProvider.get());
        HwSensorManager_MembersInjector.injectRecordTimerStorage(instance, (RecordTimerStorage) this.recordTimerStorageProvider.get());
        HwSensorManager_MembersInjector.injectSensorDataEmitter(instance, (SensorDataEmitter) this.sensorDataEmitterProvider.get());
        return instance;
    }

    public static HwSensorManager_Factory create(Provider contextProvider, Provider hwSensorControllerProvider, Provider recordTimerProvider, Provider userManagerProvider, Provider systemFeaturesProvider, Provider recordTimerStorageProvider, Provider sensorDataEmitterProvider) {
        return new HwSensorManager_Factory(contextProvider, hwSensorControllerProvider, recordTimerProvider, userManagerProvider, systemFeaturesProvider, recordTimerStorageProvider, sensorDataEmitterProvider);
    }

    /**
     * Returns an object whose seven dependency fields are still unset; only get() fills them.
     */
    public static HwSensorManager newInstance() {
        return new HwSensorManager();
    }
}
