/*
 * Sets the seven dependency fields of an HwSensorManager that already exists. create wraps the raw
 * providers, and injectMembers asks each provider for one value and passes it to the static setter
 * for that field. HwSensorManager_Factory.get() calls the same setters directly, so both paths
 * write the same fields in the same order. The setters assign package-visible fields of
 * HwSensorManager directly, which ties this class to that class's field names and package.
 */
package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordTimerStorage;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class HwSensorManager_MembersInjector implements MembersInjector<HwSensorManager> {
    /**
     * Raw Provider fields carry no type, so the element type of each one is fixed only by its cast
     * in injectMembers.
     */
    private final Provider contextProvider;
    private final Provider hwSensorControllerProvider;
    private final Provider recordTimerProvider;
    private final Provider recordTimerStorageProvider;
    private final Provider sensorDataEmitterProvider;
    private final Provider systemFeaturesProvider;
    private final Provider userManagerProvider;

    /**
     * Takes the same parameter order as HwSensorManager_Factory.create; keep the two in step,
     * because swapped arguments of type Provider still compile.
     */
    private HwSensorManager_MembersInjector(Provider contextProvider, Provider hwSensorControllerProvider, Provider recordTimerProvider, Provider userManagerProvider, Provider systemFeaturesProvider, Provider recordTimerStorageProvider, Provider sensorDataEmitterProvider) {
        this.contextProvider = contextProvider;
        this.hwSensorControllerProvider = hwSensorControllerProvider;
        this.recordTimerProvider = recordTimerProvider;
        this.userManagerProvider = userManagerProvider;
        this.systemFeaturesProvider = systemFeaturesProvider;
        this.recordTimerStorageProvider = recordTimerStorageProvider;
        this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HwSensorManager instance) {
        // A provider bound to the wrong type fails at these casts, with a ClassCastException at
        // injection time rather than at compile time. Calling injectMembers again on the same
        // instance replaces every field with fresh provider values.
        injectContext(instance, (Context) this.contextProvider.get());
        injectHwSensorController(instance, (HwSensorController) this.hwSensorControllerProvider.get());
        injectRecordTimer(instance, (RecordTimer) this.recordTimerProvider.get());
        injectUserManager(instance, (UserManager2) this.userManagerProvider.get());
        injectSystemFeatures(instance, (SystemFeatures) this.systemFeaturesProvider.get());
        injectRecordTimerStorage(instance, (RecordTimerStorage) this.recordTimerStorageProvider.get());
        injectSensorDataEmitter(instance, (SensorDataEmitter) this.sensorDataEmitterProvider.get());
    }

    /**
     * Returned as the MembersInjector interface, so callers depend only on injectMembers. The
     * arguments must follow the same order as the constructor.
     */
    public static MembersInjector<HwSensorManager> create(Provider contextProvider, Provider hwSensorControllerProvider, Provider recordTimerProvider, Provider userManagerProvider, Provider systemFeaturesProvider, Provider recordTimerStorageProvider, Provider sensorDataEmitterProvider) {
        return new HwSensorManager_MembersInjector(contextProvider, hwSensorControllerProvider, recordTimerProvider, userManagerProvider, systemFeaturesProvider, recordTimerStorageProvider, sensorDataEmitterProvider);
    }

    /**
     * Each setter is a plain field assignment with no null check, so passing null leaves the field
     * null without raising any error here.
     */
    public static void injectContext(HwSensorManager instance, Context context) {
        instance.context = context;
    }

    public static void injectHwSensorController(HwSensorManager instance, HwSensorController hwSensorController) {
        instance.hwSensorController = hwSensorController;
    }

    public static void injectRecordTimer(HwSensorManager instance, RecordTimer recordTimer) {
        instance.recordTimer = recordTimer;
    }

    public static void injectUserManager(HwSensorManager instance, UserManager2 userManager) {
        instance.userManager = userManager;
    }

    public static void injectSystemFeatures(HwSensorManager instance, SystemFeatures systemFeatures) {
        instance.systemFeatures = systemFeatures;
    }

    public static void injectRecordTimerStorage(HwSensorManager instance, RecordTimerStorage recordTimerStorage) {
        instance.recordTimerStorage = recordTimerStorage;
    }

    public static void injectSensorDataEmitter(HwSensorManager instance, SensorDataEmitter sensorDataEmitter) {
        instance.sensorDataEmitter = sensorDataEmitter;
    }
}
