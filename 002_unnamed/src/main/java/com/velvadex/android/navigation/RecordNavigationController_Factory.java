package com.velvadex.android.navigation;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Pairs the activity type manager with a dispatcher provider; both are resolved afresh on each
 * get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordNavigationController_Factory implements Factory {
  private final Provider2 activityTypeManagerProvider;

  private final Provider2 dispatcherProvider;

  private RecordNavigationController_Factory(
      Provider2 activityTypeManagerProvider,
      Provider2 dispatcherProvider) {
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecordNavigationController get() {
    return newInstance((ActivityTypeManager) activityTypeManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static RecordNavigationController_Factory create(
      Provider2 activityTypeManagerProvider,
      Provider2 dispatcherProvider) {
    return new RecordNavigationController_Factory(activityTypeManagerProvider, dispatcherProvider);
  }

  // The parameter order here must match the RecordNavigationController constructor.
  public static RecordNavigationController newInstance(ActivityTypeManager activityTypeManager,
      DispatcherProvider dispatcher) {
    return new RecordNavigationController(activityTypeManager, dispatcher);
  }
}
