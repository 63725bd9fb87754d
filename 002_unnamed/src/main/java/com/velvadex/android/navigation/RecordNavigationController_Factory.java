/*
 * Builds RecordNavigationController objects for dependency injection. create keeps an
 * ActivityTypeManager provider and a DispatcherProvider provider, and each get reads both and
 * passes them to newInstance.
 */
package com.velvadex.android.navigation;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordNavigationController_Factory implements Factory {
  private final Provider activityTypeManagerProvider;

  private final Provider dispatcherProvider;

  private RecordNavigationController_Factory(
      Provider activityTypeManagerProvider,
      Provider dispatcherProvider) {
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecordNavigationController get() {
    // Both providers are read on each call, activity type manager first. The casts throw a
    // ClassCastException if a provider returns another type.
    return newInstance((ActivityTypeManager) activityTypeManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static RecordNavigationController_Factory create(
      Provider activityTypeManagerProvider,
      Provider dispatcherProvider) {
    return new RecordNavigationController_Factory(activityTypeManagerProvider, dispatcherProvider);
  }

  // The argument order mirrors the RecordNavigationController constructor, and each call yields a
  // new controller.
  public static RecordNavigationController newInstance(ActivityTypeManager activityTypeManager,
      DispatcherProvider dispatcher) {
    return new RecordNavigationController(activityTypeManager, dispatcher);
  }
}
