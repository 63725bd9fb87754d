/*
 * Builds StudioPlayback instances for Dagger. StudioPlayback is created through its no-argument
 * constructor, so all twelve dependencies are supplied afterwards by field injection. Each get()
 * makes a bare object with newInstance, then asks every provider for a value and passes it to the
 * matching static setter on StudioPlayback_MembersInjector. Because the setters run one after
 * another after construction, StudioPlayback cannot use these fields inside its constructor, and
 * they stay null until get() has finished.
 */
package com.velvadex.android.studio.playback;

import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationProvider;
import com.velvadex.core.coroutines.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.uacf.studio.StudioManager;
import io.uacf.studio.coordinator.StudioSystemCoordinator;
import io.uacf.studio.data.DeviceDataEmitter;
import io.uacf.studio.data.HeartRateDataEmitter;
import io.uacf.studio.device.atlas.AtlasProducer;
import io.uacf.studio.playback.PlaybackDataEmitter;

import javax.inject.Provider;

@DaggerGenerated
public final class StudioPlayback_Factory implements Factory<StudioPlayback> {
  /**
   * The factory keeps one provider per injected StudioPlayback field. They are only stored, so no
   * dependency is created before get() runs.
   */
  private final Provider<StudioManager> studioManagerProvider;

  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<GpsStatusManager> gpsStatusManagerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<HeartRateDataEmitter> heartRateDataEmitterProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<AtlasProducer> atlasProducerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Takes the twelve providers in the same order as create(). It only stores them and resolves
   * none.
   */
  public StudioPlayback_Factory(
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GpsStatusManager> gpsStatusManagerProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<AtlasProducer> atlasProducerProvider,
      Provider<EventBus> eventBusProvider) {
    this.studioManagerProvider = studioManagerProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.locationProvider = locationProvider;
    this.gpsStatusManagerProvider = gpsStatusManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.playbackDataEmitterProvider = playbackDataEmitterProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
    this.atlasProducerProvider = atlasProducerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StudioPlayback get() {
    // The object exists before any dependency is set. The lines below fill it one field at a time,
    // in the same order as StudioPlayback_MembersInjector.injectMembers.
    StudioPlayback instance = newInstance();
    StudioPlayback_MembersInjector.injectStudioManager(instance, studioManagerProvider.get());
    StudioPlayback_MembersInjector.injectRecordManager(instance, recordManagerProvider.get());
    StudioPlayback_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    StudioPlayback_MembersInjector.injectGpsStatusManager(instance, gpsStatusManagerProvider.get());
    StudioPlayback_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
    StudioPlayback_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    StudioPlayback_MembersInjector.injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    StudioPlayback_MembersInjector.injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    StudioPlayback_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    StudioPlayback_MembersInjector.injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    // The target field is qualified with @Named("AtlasProducer") in the members injector, so this
    // provider has to come from the binding with that name.
    StudioPlayback_MembersInjector.injectAtlasProducer(instance, atlasProducerProvider.get());
    StudioPlayback_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // get() caches nothing itself, so each call returns a separate, fully injected StudioPlayback.
    return instance;
  }

  /**
   * Equivalent to calling the constructor. The parameter order is the same, and nothing is
   * resolved here.
   */
  public static StudioPlayback_Factory create(
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GpsStatusManager> gpsStatusManagerProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<AtlasProducer> atlasProducerProvider,
      Provider<EventBus> eventBusProvider) {
    return new StudioPlayback_Factory(studioManagerProvider, recordManagerProvider, locationProvider, gpsStatusManagerProvider, playbackManagerProvider, dispatcherProvider, playbackDataEmitterProvider, heartRateDataEmitterProvider, deviceDataEmitterProvider, studioSystemCoordinatorProvider, atlasProducerProvider, eventBusProvider);
  }

  /**
   * Returns a StudioPlayback with every injected field unset. A caller that uses this directly
   * must fill the fields itself, for example with StudioPlayback_MembersInjector.
   */
  public static StudioPlayback newInstance() {
    return new StudioPlayback();
  }
}
