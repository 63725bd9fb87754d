/*
 * Injects the twelve dependencies of an already built StudioPlayback from stored providers.
 * injectMembers calls get() on each provider and passes the result to a static setter, one per
 * field. StudioPlayback_Factory calls the same setters directly after creating an instance, so
 * both paths fill the fields in the same way and in the same order. Each setter is a bare
 * assignment with no null check. It therefore needs its target field to be non-private and
 * reachable from this package, and its annotation names that field.
 */
package com.velvadex.android.studio.playback;

import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationProvider;
import com.velvadex.core.coroutines.DispatcherProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.uacf.studio.StudioManager;
import io.uacf.studio.coordinator.StudioSystemCoordinator;
import io.uacf.studio.data.DeviceDataEmitter;
import io.uacf.studio.data.HeartRateDataEmitter;
import io.uacf.studio.device.atlas.AtlasProducer;
import io.uacf.studio.playback.PlaybackDataEmitter;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class StudioPlayback_MembersInjector implements MembersInjector<StudioPlayback> {
  /**
   * Providers are resolved only in injectMembers, once per call, so one injector can fill any
   * number of instances.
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
   * Four parameters have shorter names (record, gpsStatus, studioSystemCoordinator,
   * atlasProducer). Each one is still stored in the provider field for its own type.
   */
  public StudioPlayback_MembersInjector(
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordManager> record,
      Provider<LocationProvider> locationProvider,
      Provider<GpsStatusManager> gpsStatus,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinator,
      Provider<AtlasProducer> atlasProducer,
      Provider<EventBus> eventBusProvider) {
    this.studioManagerProvider = studioManagerProvider;
    // The provider passed as record is kept as recordManagerProvider and is later used to set the
    // recordManager field.
    this.recordManagerProvider = record;
    this.locationProvider = locationProvider;
    this.gpsStatusManagerProvider = gpsStatus;
    this.playbackManagerProvider = playbackManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.playbackDataEmitterProvider = playbackDataEmitterProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.studioSystemCoordinatorProvider = studioSystemCoordinator;
    this.atlasProducerProvider = atlasProducer;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static counterpart of the constructor. It takes the same parameters in the same order and
   * passes them on unchanged.
   */
  public static MembersInjector<StudioPlayback> create(
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordManager> record,
      Provider<LocationProvider> locationProvider,
      Provider<GpsStatusManager> gpsStatus,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinator,
      Provider<AtlasProducer> atlasProducer,
      Provider<EventBus> eventBusProvider) {
    return new StudioPlayback_MembersInjector(studioManagerProvider, record, locationProvider, gpsStatus, playbackManagerProvider, dispatcherProvider, playbackDataEmitterProvider, heartRateDataEmitterProvider, deviceDataEmitterProvider, studioSystemCoordinator, atlasProducer, eventBusProvider);
  }

  @Override
  public void injectMembers(StudioPlayback instance) {
    // The order matches StudioPlayback_Factory.get(). If a provider throws, the exception stops
    // injection partway: fields set earlier keep their new values and later fields are left as
    // they were.
    injectStudioManager(instance, studioManagerProvider.get());
    injectRecordManager(instance, recordManagerProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectGpsStatusManager(instance, gpsStatusManagerProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    injectAtlasProducer(instance, atlasProducerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @Named("AtlasProducer")
  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.atlasProducer")
  public static void injectAtlasProducer(StudioPlayback instance, AtlasProducer atlasProducer) {
    instance.atlasProducer = atlasProducer;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.studioSystemCoordinator")
  public static void injectStudioSystemCoordinator(StudioPlayback instance,
      StudioSystemCoordinator studioSystemCoordinator) {
    // Like every setter here, this overwrites the field on each call and stores a null argument
    // without complaint.
    instance.studioSystemCoordinator = studioSystemCoordinator;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.studioManager")
  public static void injectStudioManager(StudioPlayback instance, StudioManager studioManager) {
    // This is the first field set by both injectMembers and the factory, so studioManager is
    // assigned before any other dependency.
    instance.studioManager = studioManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.eventBus")
  public static void injectEventBus(StudioPlayback instance, EventBus eventBus) {
    // This is the last setter called by both injection paths. Once it returns, the instance has
    // all twelve fields assigned.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.heartRateDataEmitter")
  public static void injectHeartRateDataEmitter(StudioPlayback instance,
      HeartRateDataEmitter heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.recordManager")
  public static void injectRecordManager(StudioPlayback instance, RecordManager recordManager) {
    // The value comes from the provider that the constructor received under the name record.
    instance.recordManager = recordManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.deviceDataEmitter")
  public static void injectDeviceDataEmitter(StudioPlayback instance,
      DeviceDataEmitter deviceDataEmitter) {
    // The setters are declared in a different order from the calls in injectMembers. Only the
    // order of the calls decides which field is set first.
    instance.deviceDataEmitter = deviceDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.playbackDataEmitter")
  public static void injectPlaybackDataEmitter(StudioPlayback instance,
      PlaybackDataEmitter playbackDataEmitter) {
    instance.playbackDataEmitter = playbackDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.locationProvider")
  public static void injectLocationProvider(StudioPlayback instance,
      LocationProvider locationProvider) {
    // Both the provider field and this setter use the name locationProvider. The value stored in
    // StudioPlayback is the LocationProvider object itself, not a Provider of it.
    instance.locationProvider = locationProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.playbackManager")
  public static void injectPlaybackManager(StudioPlayback instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.gpsStatusManager")
  public static void injectGpsStatusManager(StudioPlayback instance,
      GpsStatusManager gpsStatusManager) {
    // The value comes from the provider that the constructor received under the name gpsStatus.
    instance.gpsStatusManager = gpsStatusManager;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.StudioPlayback.dispatcherProvider")
  public static void injectDispatcherProvider(StudioPlayback instance,
      DispatcherProvider dispatcherProvider) {
    // This setter is declared last, but both injection paths call it sixth, after playbackManager
    // and before playbackDataEmitter.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
