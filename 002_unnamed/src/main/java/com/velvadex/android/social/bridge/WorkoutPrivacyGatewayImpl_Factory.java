package com.velvadex.android.social.bridge;

import com.velvadex.android.social.ShareStoryPrivacyListener;

import unnamed.ActivityStoryManager;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.WorkoutManager2;

/**
 * Builds WorkoutPrivacyGatewayImpl from four dependencies, making a new gateway per get() call.
 */
public final class WorkoutPrivacyGatewayImpl_Factory implements Factory {
  private final Provider2 workoutManagerProvider;

  private final Provider2 activityStoryManagerProvider;

  private final Provider2 shareStoryPrivacyListenerProvider;

  private final Provider2 dispatcherProvider;

  /**
   * The argument order workout manager, story manager, privacy listener, dispatcher must match
   * newInstance and the gateway constructor.
   */
  private WorkoutPrivacyGatewayImpl_Factory(Provider2 workoutManagerProvider,
      Provider2 activityStoryManagerProvider,
      Provider2 shareStoryPrivacyListenerProvider,
      Provider2 dispatcherProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.shareStoryPrivacyListenerProvider = shareStoryPrivacyListenerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WorkoutPrivacyGatewayImpl get() {
    // The four providers are resolved left to right. A failure in any of them stops construction
    // before the privacy listener is passed on.
    return newInstance((WorkoutManager2) workoutManagerProvider.get(), (ActivityStoryManager) activityStoryManagerProvider.get(), (ShareStoryPrivacyListener) shareStoryPrivacyListenerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static WorkoutPrivacyGatewayImpl_Factory create(
      Provider2 workoutManagerProvider,
      Provider2 activityStoryManagerProvider,
      Provider2 shareStoryPrivacyListenerProvider,
      Provider2 dispatcherProvider) {
    return new WorkoutPrivacyGatewayImpl_Factory(workoutManagerProvider, activityStoryManagerProvider, shareStoryPrivacyListenerProvider, dispatcherProvider);
  }

  /**
   * Typed construction for callers that already hold all four dependencies.
   */
  public static WorkoutPrivacyGatewayImpl newInstance(WorkoutManager2 workoutManager,
      ActivityStoryManager activityStoryManager, ShareStoryPrivacyListener shareStoryPrivacyListener,
      DispatcherProvider dispatcher) {
    return new WorkoutPrivacyGatewayImpl(workoutManager, activityStoryManager, shareStoryPrivacyListener, dispatcher);
  }
}
