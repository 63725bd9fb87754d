/*
 * Fills the three @Inject fields of an existing ActivityTypeSearchController. It does this either
 * through injectMembers, which reads each provider once per call, or through the static per-field
 * methods that the factory calls directly. The static methods assign package-visible fields, so
 * they only work while the controller stays in this package and those fields are not private. Each
 * @InjectedFieldSignature annotation names the field its method writes. Callers choose when
 * injection happens, and setSearchView and register depend on it having happened first.
 */
package com.velvadex.android.activity.activitytype;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ActivityTypeSearchController_MembersInjector implements MembersInjector<ActivityTypeSearchController> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SimpleActivityTypesAdapter> adapterProvider;

  public ActivityTypeSearchController_MembersInjector(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<Context> contextProvider,
      Provider<SimpleActivityTypesAdapter> adapterProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ActivityTypeSearchController> create(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<Context> contextProvider,
      Provider<SimpleActivityTypesAdapter> adapterProvider) {
    return new ActivityTypeSearchController_MembersInjector(inputMethodManagerProvider, contextProvider, adapterProvider);
  }

  /**
   * Overwrites any values already in the fields. Calling it twice gives the instance whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(ActivityTypeSearchController instance) {
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.activity.activitytype.ActivityTypeSearchController.inputMethodManager")
  public static void injectInputMethodManager(ActivityTypeSearchController instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.activitytype.ActivityTypeSearchController.context")
  public static void injectContext(ActivityTypeSearchController instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.activitytype.ActivityTypeSearchController.adapter")
  public static void injectAdapter(ActivityTypeSearchController instance,
      SimpleActivityTypesAdapter adapter) {
    instance.adapter = adapter;
  }
}
