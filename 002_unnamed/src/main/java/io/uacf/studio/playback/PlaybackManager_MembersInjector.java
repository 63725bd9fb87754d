/*
 * Sets the studioSystemCoordinator and heartRateDataEmitter fields on an already built
 * PlaybackManager. injectMembers reads both Providers it was created with and hands the results to
 * the two static setters. PlaybackManager_Factory also calls those setters directly after
 * constructing an instance.
 */
package io.uacf.studio.playback;

import dagger.MembersInjector;

import unnamed.HeartRateFlowHolder;
import javax.inject.Provider;
import unnamed.StudioSystemCoordinator;

public final class PlaybackManager_MembersInjector implements MembersInjector<PlaybackManager> {
  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<HeartRateFlowHolder> heartRateDataEmitterProvider;

  private PlaybackManager_MembersInjector(
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
  }

  @Override
  public void injectMembers(PlaybackManager instance) {
    // The order matches the factory: coordinator first, then the heart rate holder. A failing get
    // on the first provider leaves both fields untouched.
    injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
  }

  public static MembersInjector<PlaybackManager> create(
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider) {
    return new PlaybackManager_MembersInjector(studioSystemCoordinatorProvider, heartRateDataEmitterProvider);
  }

  /**
   * A plain field write with no null check, so a null from a provider is stored as it is.
   */
  public static void injectStudioSystemCoordinator(PlaybackManager instance,
      StudioSystemCoordinator studioSystemCoordinator) {
    instance.studioSystemCoordinator = studioSystemCoordinator;
  }

  public static void injectHeartRateDataEmitter(PlaybackManager instance,
      HeartRateFlowHolder heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }
}
