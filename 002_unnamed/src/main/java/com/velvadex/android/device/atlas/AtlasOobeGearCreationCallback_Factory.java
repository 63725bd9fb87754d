/*
 * A Dagger Factory that builds AtlasOobeGearCreationCallback objects from five Providers. create
 * stores the Providers. get resolves four of them to instances on each call but passes the
 * AtlasGearCreationTask Provider through unresolved, because the callback asks it for a task each
 * time a gear creation starts. newInstance is the plain constructor call that get delegates to.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.gear.GearManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtlasOobeGearCreationCallback_Factory implements Factory<AtlasOobeGearCreationCallback> {
  // These are held as Providers rather than instances, so each get() resolves its dependencies at
  // call time, following their own bindings.
  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AtlasOobeGearCreationCallback_Factory(
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.atlasGearCreationTaskProvider = atlasGearCreationTaskProvider;
    this.eventBusProvider = eventBusProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AtlasOobeGearCreationCallback get() {
    // Each call builds a new callback object; this factory caches no instance.
    return newInstance(
        deviceManagerWrapperProvider.get(),
        atlasGearCreationTaskProvider,
        eventBusProvider.get(),
        gearManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  public static AtlasOobeGearCreationCallback_Factory create(
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AtlasOobeGearCreationCallback_Factory(
        deviceManagerWrapperProvider,
        atlasGearCreationTaskProvider,
        eventBusProvider,
        gearManagerProvider,
        analyticsManagerProvider);
  }

  // Static, so code can build a callback from ready instances without a factory object. It only
  // forwards its arguments to the constructor in the same order.
  public static AtlasOobeGearCreationCallback newInstance(
      DeviceManagerWrapper deviceManagerWrapper,
      Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider,
      EventBus eventBus,
      GearManager gearManager,
      AnalyticsManager analyticsManager) {
    return new AtlasOobeGearCreationCallback(
        deviceManagerWrapper,
        atlasGearCreationTaskProvider,
        eventBus,
        gearManager,
        analyticsManager);
  }
}
