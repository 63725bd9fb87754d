/*
 * Fills the seven @Inject fields of an already-constructed ShoeConnectionStateController.
 * injectMembers takes one value from each stored Provider and passes it to a per-field static
 * setter. The factory calls these same setters directly, so both paths assign the fields
 * identically. The setters write the controller's package-private fields, which they can only
 * reach from the same package.
 */
package com.velvadex.android.activity.core;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordTimer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoeConnectionStateController_MembersInjector implements MembersInjector<ShoeConnectionStateController> {
  // Held unresolved; each is asked for a value only inside injectMembers.
  private final Provider<Context> contextProvider;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  public ShoeConnectionStateController_MembersInjector(Provider<Context> contextProvider,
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

  // Wraps the constructor and returns the MembersInjector interface type rather than this class.
  public static MembersInjector<ShoeConnectionStateController> create(
      Provider<Context> contextProvider, Provider<SystemFeatures> systemFeaturesProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<EventBus> eventBusProvider, Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider) {
    return new ShoeConnectionStateController_MembersInjector(contextProvider, systemFeaturesProvider, systemSettingsProvider, deviceManagerWrapperProvider, eventBusProvider, recordTimerProvider, atlasShoeManagerProvider);
  }

  @Override
  public void injectMembers(ShoeConnectionStateController instance) {
    injectContext(instance, contextProvider.get());
    injectSystemFeatures(instance, systemFeaturesProvider.get());
    injectSystemSettings(instance, systemSettingsProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
  }

  // The annotation records the fully qualified field this setter assigns.
  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.context")
  public static void injectContext(ShoeConnectionStateController instance, Context context) {
    // Plain assignment with no null check, so a null from a provider is stored and fails only when
    // the controller first uses the field.
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.systemFeatures")
  public static void injectSystemFeatures(ShoeConnectionStateController instance,
      SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.systemSettings")
  public static void injectSystemSettings(ShoeConnectionStateController instance,
      SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(ShoeConnectionStateController instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.eventBus")
  public static void injectEventBus(ShoeConnectionStateController instance, EventBus eventBus) {
    // This is the bus that register() subscribes to and unregister() unsubscribes from, so it has
    // to be the same instance for both calls.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.recordTimer")
  public static void injectRecordTimer(ShoeConnectionStateController instance,
      RecordTimer recordTimer) {
    // The controller asks this timer for the recording and paused flags that decide the strip's
    // visibility.
    instance.recordTimer = recordTimer;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.core.ShoeConnectionStateController.atlasShoeManager")
  public static void injectAtlasShoeManager(ShoeConnectionStateController instance,
      AtlasShoeManagerImpl atlasShoeManager) {
    // Supplies the connection-state stream that register() observes and unregister() detaches
    // from.
    instance.atlasShoeManager = atlasShoeManager;
  }
}
