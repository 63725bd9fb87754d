/*
 * Builds ShoeConnectionStateController instances. get() creates a bare controller through the
 * no-argument constructor, then fills its seven injected fields. Each field's value comes from its
 * own Provider and is written by the matching static setter in
 * ShoeConnectionStateController_MembersInjector. Every get() call makes a new controller and asks
 * each provider again, so whether dependencies are shared between controllers depends only on
 * those providers.
 */
package com.velvadex.android.activity.core;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordTimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoeConnectionStateController_Factory implements Factory<ShoeConnectionStateController> {
  // Providers are stored unresolved, so no dependency is built until get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  public ShoeConnectionStateController_Factory(Provider<Context> contextProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<EventBus> eventBusProvider, Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider) {
    this.contextProvider = contextProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
  }

  @Override
  public ShoeConnectionStateController get() {
    // The constructor does nothing, so all seven fields stay null until the setter calls below
    // have run. The controller is usable only after get() returns.
    ShoeConnectionStateController instance = newInstance();
    // None of these setters reads another field, so their order does not affect the result.
    ShoeConnectionStateController_MembersInjector.injectContext(instance, contextProvider.get());
    ShoeConnectionStateController_MembersInjector.injectSystemFeatures(instance, systemFeaturesProvider.get());
    ShoeConnectionStateController_MembersInjector.injectSystemSettings(instance, systemSettingsProvider.get());
    ShoeConnectionStateController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    ShoeConnectionStateController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    ShoeConnectionStateController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    ShoeConnectionStateController_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    return instance;
  }

  // Static entry point that does the same as the constructor.
  public static ShoeConnectionStateController_Factory create(Provider<Context> contextProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<EventBus> eventBusProvider, Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider) {
    return new ShoeConnectionStateController_Factory(contextProvider, systemFeaturesProvider, systemSettingsProvider, deviceManagerWrapperProvider, eventBusProvider, recordTimerProvider, atlasShoeManagerProvider);
  }

  // Returns an uninjected controller. A caller using this directly must fill the fields before
  // calling any controller method.
  public static ShoeConnectionStateController newInstance() {
    return new ShoeConnectionStateController();
  }
}
