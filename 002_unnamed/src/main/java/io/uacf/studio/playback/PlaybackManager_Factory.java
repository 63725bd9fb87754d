/*
 * Builds PlaybackManager instances for the Dagger graph. get creates a bare object through
 * newInstance, then sets its studioSystemCoordinator and heartRateDataEmitter fields with the
 * static setters of PlaybackManager_MembersInjector. Each Provider is read at call time.
 */
package io.uacf.studio.playback;

import dagger.internal.Factory;
import unnamed.HeartRateFlowHolder;
import javax.inject.Provider;
import unnamed.StudioSystemCoordinator;

public final class PlaybackManager_Factory implements Factory<PlaybackManager> {
  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<HeartRateFlowHolder> heartRateDataEmitterProvider;

  private PlaybackManager_Factory(
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
  }

  @Override
  public PlaybackManager get() {
    // The no-argument constructor runs before any field is set, so PlaybackManager's constructor
    // cannot rely on either injected value.
    PlaybackManager instance = newInstance();
    PlaybackManager_MembersInjector.injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    PlaybackManager_MembersInjector.injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
    return instance;
  }

  public static PlaybackManager_Factory create(
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<HeartRateFlowHolder> heartRateDataEmitterProvider) {
    return new PlaybackManager_Factory(studioSystemCoordinatorProvider, heartRateDataEmitterProvider);
  }

  /**
   * Constructs without injecting anything; a caller that uses this directly must set both fields
   * itself.
   */
  public static PlaybackManager newInstance() {
    return new PlaybackManager();
  }
}
