/*
 * Supplies fully wired StudioPlayback objects. get constructs one through newInstance, then
 * assigns nine dependencies, from the studio manager through the Atlas producer, using the static
 * setters of StudioPlayback_MembersInjector. Each Provider is read on every get call, so one
 * factory can serve many requests. create only stores the nine providers in parameter order, and
 * the private constructor makes create the sole entry point.
 */
package io.uacf.studio.playback;

import io.uacf.studio.StudioManager;

import unnamed.AtlasProducer;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.HeartRateFlowHolder;
import unnamed.PlaybackCoordinator;
import unnamed.PlaybackDataEmitter;
import javax.inject.Provider;
import unnamed.StudioSystemCoordinator;

public final class StudioPlayback_Factory implements Factory<StudioPlayback> {
  private final Provider<StudioManager> studioManagerProvider;

  private final Provider<PlaybackCoordinator> playbackCoordinatorProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * This is a Provider of a DispatcherProvider; get unwraps one level before the value is handed
   * to the setter.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<HeartRateFlowHolder> heartRateDataEmitterProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<AtlasProducer> atlasProducerProvider;

  /**
   * Only create calls this constructor, so callers cannot bypass the nine-argument wiring.
   */
  private StudioPlayback_Factory(Provider<StudioManager> studioManagerProvider,
      Provider<PlaybackCoordinator> playbackCoordinatorProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<AtlasProducer> atlasProducerProvider) {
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
  public StudioPlayback get() {
    // The instance has every field unset until the nine assignments below finish, so
    // StudioPlayback's constructor sees none of them.
    StudioPlayback instance = newInstance();
    // Assignments follow the order in which the fields are declared. If any get throws, the fields
    // after it stay unset and the half-built instance is dropped, because it is only returned at
    // the end.
    StudioPlayback_MembersInjector.injectStudioManager(instance, studioManagerProvider.get());
    StudioPlayback_MembersInjector.injectPlaybackCoordinator(instance, playbackCoordinatorProvider.get());
    StudioPlayback_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
    StudioPlayback_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    StudioPlayback_MembersInjector.injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    StudioPlayback_MembersInjector.injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    StudioPlayback_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    StudioPlayback_MembersInjector.injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    StudioPlayback_MembersInjector.injectAtlasProducer(instance, atlasProducerProvider.get());
    return instance;
  }

  public static StudioPlayback_Factory create(
      Provider<StudioManager> studioManagerProvider,
      Provider<PlaybackCoordinator> playbackCoordinatorProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<AtlasProducer> atlasProducerProvider) {
    return new StudioPlayback_Factory(studioManagerProvider, playbackCoordinatorProvider, playbackManagerProvider, dispatcherProvider, playbackDataEmitterProvider, heartRateDataEmitterProvider, deviceDataEmitterProvider, studioSystemCoordinatorProvider, atlasProducerProvider);
  }

  /**
   * Constructs without injecting anything. A caller that uses this directly must set all nine
   * fields, for example through StudioPlayback_MembersInjector.
   */
  public static StudioPlayback newInstance() {
    return new StudioPlayback();
  }
}
