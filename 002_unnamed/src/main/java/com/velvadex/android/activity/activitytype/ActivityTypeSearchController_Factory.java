/*
 * Builds an ActivityTypeSearchController for Dagger by calling the no-argument constructor and
 * then filling its three injected fields from the providers. Each get() call creates a new
 * controller and pulls fresh values from every provider. The order is input method manager, then
 * context, then adapter.
 */
package com.velvadex.android.activity.activitytype;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ActivityTypeSearchController_Factory implements Factory<ActivityTypeSearchController> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SimpleActivityTypesAdapter> adapterProvider;

  public ActivityTypeSearchController_Factory(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<Context> contextProvider,
      Provider<SimpleActivityTypesAdapter> adapterProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ActivityTypeSearchController get() {
    // The fields stay null until the injector calls below have run, so the instance must not be
    // used before get() returns.
    ActivityTypeSearchController instance = newInstance();
    ActivityTypeSearchController_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    ActivityTypeSearchController_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityTypeSearchController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ActivityTypeSearchController_Factory create(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<Context> contextProvider,
      Provider<SimpleActivityTypesAdapter> adapterProvider) {
    return new ActivityTypeSearchController_Factory(inputMethodManagerProvider, contextProvider, adapterProvider);
  }

  /**
   * Returns a bare controller with none of its fields set.
   */
  public static ActivityTypeSearchController newInstance() {
    return new ActivityTypeSearchController();
  }
}
