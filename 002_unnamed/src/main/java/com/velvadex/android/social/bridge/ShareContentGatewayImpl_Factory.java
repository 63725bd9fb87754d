/*
 * Builds a ShareContentGatewayImpl from seven providers covering workouts, activity types and
 * their helper, activity stories, routes, a StoryComposerHelper and a dispatcher provider. create
 * only stores the providers. Each get() call fetches one value from every provider in constructor
 * order, casts it and passes the set to newInstance, which constructs a new gateway. newInstance
 * can also be called directly with ready values.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.social.StoryComposerHelper;

import unnamed.ActivityStoryManager;
import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.WorkoutManager2;

public final class ShareContentGatewayImpl_Factory implements Factory {
  private final Provider workoutManagerProvider;

  /**
   * Two related providers sit side by side here, one for ActivityTypeManager and one for
   * ActivityTypeManagerHelper. Both are raw, so mixing them up in create compiles and fails only
   * at the casts in get().
   */
  private final Provider activityTypeManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider activityStoryManagerProvider;

  private final Provider routeManagerProvider;

  private final Provider storyComposerHelperProvider;

  private final Provider dispatcherProvider;

  private ShareContentGatewayImpl_Factory(Provider workoutManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider activityStoryManagerProvider,
      Provider routeManagerProvider,
      Provider storyComposerHelperProvider,
      Provider dispatcherProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.storyComposerHelperProvider = storyComposerHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShareContentGatewayImpl get() {
    // No value is cached between calls, so whether the workout manager or story helper is shared
    // across gateways depends on the providers' own scoping.
    return newInstance((WorkoutManager2) workoutManagerProvider.get(), (ActivityTypeManager) activityTypeManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get(), (ActivityStoryManager) activityStoryManagerProvider.get(), (RouteManager) routeManagerProvider.get(), (StoryComposerHelper) storyComposerHelperProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static ShareContentGatewayImpl_Factory create(
      Provider workoutManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider activityStoryManagerProvider,
      Provider routeManagerProvider,
      Provider storyComposerHelperProvider,
      Provider dispatcherProvider) {
    return new ShareContentGatewayImpl_Factory(workoutManagerProvider, activityTypeManagerProvider, activityTypeManagerHelperProvider, activityStoryManagerProvider, routeManagerProvider, storyComposerHelperProvider, dispatcherProvider);
  }

  /**
   * StoryComposerHelper is taken as a finished object, and this method does nothing to fill its
   * fields.
   */
  public static ShareContentGatewayImpl newInstance(WorkoutManager2 workoutManager,
      ActivityTypeManager activityTypeManager,
      ActivityTypeManagerHelper activityTypeManagerHelper,
      ActivityStoryManager activityStoryManager, RouteManager routeManager,
      StoryComposerHelper storyComposerHelper, DispatcherProvider dispatcher) {
    return new ShareContentGatewayImpl(workoutManager, activityTypeManager, activityTypeManagerHelper, activityStoryManager, routeManager, storyComposerHelper, dispatcher);
  }
}
