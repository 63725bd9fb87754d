/*
 * Builds a WorkoutPrivacyGatewayImpl from four providers: a workout manager, an activity story
 * manager, a share story privacy listener and a dispatcher provider. create stores them, and each
 * get() call fetches one value from each in constructor order, casts it and passes the set to
 * newInstance for a new gateway.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.social.ShareStoryPrivacyListener;

import unnamed.ActivityStoryManager;
import unnamed.DispatcherProvider;
import unnamed.WorkoutManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutPrivacyGatewayImpl_Factory implements Factory {
  private final Provider workoutManagerProvider;

  private final Provider activityStoryManagerProvider;

  private final Provider shareStoryPrivacyListenerProvider;

  private final Provider dispatcherProvider;

  private WorkoutPrivacyGatewayImpl_Factory(Provider workoutManagerProvider,
      Provider activityStoryManagerProvider,
      Provider shareStoryPrivacyListenerProvider,
      Provider dispatcherProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.shareStoryPrivacyListenerProvider = shareStoryPrivacyListenerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WorkoutPrivacyGatewayImpl get() {
    // The listener is fetched afresh on each call like the others, so one listener is shared
    // across gateways only if its provider returns the same object.
    return newInstance((WorkoutManager2) workoutManagerProvider.get(), (ActivityStoryManager) activityStoryManagerProvider.get(), (ShareStoryPrivacyListener) shareStoryPrivacyListenerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static WorkoutPrivacyGatewayImpl_Factory create(
      Provider workoutManagerProvider,
      Provider activityStoryManagerProvider,
      Provider shareStoryPrivacyListenerProvider,
      Provider dispatcherProvider) {
    return new WorkoutPrivacyGatewayImpl_Factory(workoutManagerProvider, activityStoryManagerProvider, shareStoryPrivacyListenerProvider, dispatcherProvider);
  }

  /**
   * Usable without the factory, and it checks none of the four arguments before calling the
   * constructor.
   */
  public static WorkoutPrivacyGatewayImpl newInstance(WorkoutManager2 workoutManager,
      ActivityStoryManager activityStoryManager, ShareStoryPrivacyListener shareStoryPrivacyListener,
      DispatcherProvider dispatcher) {
    return new WorkoutPrivacyGatewayImpl(workoutManager, activityStoryManager, shareStoryPrivacyListener, dispatcher);
  }
}
