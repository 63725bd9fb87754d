/*
 * Fills nine fields of an existing StudioPlayback, the same ones StudioPlayback_Factory sets after
 * construction. The object returned by create keeps one Provider per dependency. On each
 * injectMembers call it reads every provider once and passes the result to the matching static
 * setter. The setters are public and static, so the factory can reuse them on a freshly
 * constructed instance without holding an injector. Each setter writes a single field directly, so
 * those fields must be accessible from this package.
 */
package io.uacf.studio.playback;

import dagger.MembersInjector;

import io.uacf.studio.StudioManager;

import javax.inject.Named;

import unnamed.AtlasProducer;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import unnamed.HeartRateFlowHolder;
import unnamed.PlaybackCoordinator;
import unnamed.PlaybackDataEmitter;
import javax.inject.Provider;
import unnamed.StudioSystemCoordinator;

public final class StudioPlayback_MembersInjector implements MembersInjector<StudioPlayback> {
  private final Provider<StudioManager> studioManagerProvider;

  private final Provider<PlaybackCoordinator> playbackCoordinatorProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<HeartRateFlowHolder> heartRateDataEmitterProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<AtlasProducer> atlasProducerProvider;

  private StudioPlayback_MembersInjector(Provider<StudioManager> studioManagerProvider,
      Provider<PlaybackCoordinator> playbackCoordinatorProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<AtlasProducer> atlasProducerProvider) {
    // Stores the providers without calling them; no dependency is resolved until injectMembers
    // runs.
    this.studioManagerProvider = studioManagerProvider;
    this.playbackCoordinatorProvider = playbackCoordinatorProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.playbackDataEmitterProvider = playbackDataEmitterProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
    this.atlasProducerProvider = atlasProducerProvider;
  }

  @Override
  public void injectMembers(StudioPlayback instance) {
    // The calls run top to bottom, in the same order as StudioPlayback_Factory.get. An exception
    // from any provider stops the sequence and leaves the remaining fields as they were.
    injectStudioManager(instance, studioManagerProvider.get());
    injectPlaybackCoordinator(instance, playbackCoordinatorProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    // Every call re-reads all nine providers, so injecting the same StudioPlayback twice
    // overwrites each field with whatever the providers return the second time.
    injectAtlasProducer(instance, atlasProducerProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers. The nine
   * providers are passed through in the same order as the fields.
   */
  public static MembersInjector<StudioPlayback> create(
      Provider<StudioManager> studioManagerProvider,
      Provider<PlaybackCoordinator> playbackCoordinatorProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<AtlasProducer> atlasProducerProvider) {
    return new StudioPlayback_MembersInjector(studioManagerProvider, playbackCoordinatorProvider, playbackManagerProvider, dispatcherProvider, playbackDataEmitterProvider, heartRateDataEmitterProvider, deviceDataEmitterProvider, studioSystemCoordinatorProvider, atlasProducerProvider);
  }

  /**
   * Overwrites any value already in the field, including with null. Neither argument is checked,
   * so a null instance fails with NullPointerException.
   */
  public static void injectStudioManager(StudioPlayback instance, StudioManager studioManager) {
    instance.studioManager = studioManager;
  }

  public static void injectPlaybackCoordinator(StudioPlayback instance, PlaybackCoordinator playbackCoordinator) {
    instance.playbackCoordinator = playbackCoordinator;
  }

  /**
   * The PlaybackManager set here carries its own studioSystemCoordinator and heartRateDataEmitter
   * fields, so StudioPlayback can reach those types both directly and through this object.
   */
  public static void injectPlaybackManager(StudioPlayback instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  public static void injectDispatcherProvider(StudioPlayback instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectPlaybackDataEmitter(StudioPlayback instance,
      PlaybackDataEmitter playbackDataEmitter) {
    instance.playbackDataEmitter = playbackDataEmitter;
  }

  public static void injectHeartRateDataEmitter(StudioPlayback instance,
      HeartRateFlowHolder heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  public static void injectDeviceDataEmitter(StudioPlayback instance,
      DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }

  public static void injectStudioSystemCoordinator(StudioPlayback instance,
      StudioSystemCoordinator studioSystemCoordinator) {
    instance.studioSystemCoordinator = studioSystemCoordinator;
  }

  @Named("AtlasProducer")
  public static void injectAtlasProducer(StudioPlayback instance, AtlasProducer atlasProducer) {
    instance.atlasProducer = atlasProducer;
  }
}
