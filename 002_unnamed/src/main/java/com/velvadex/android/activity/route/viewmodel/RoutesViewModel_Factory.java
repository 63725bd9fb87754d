/*
 * Creates RoutesViewModel instances from a RoutesRepository provider and an
 * ActivityTypeManagerHelper provider. get() resolves both providers on each call and passes the
 * values to newInstance, which calls the constructor. create builds the factory from the two
 * providers. newInstance also serves callers that already hold both values.
 */
package com.velvadex.android.activity.route.viewmodel;

import com.velvadex.android.activity.route.RoutesRepository;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoutesViewModel_Factory implements Factory<RoutesViewModel> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  public RoutesViewModel_Factory(Provider<RoutesRepository> routesRepositoryProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  @Override
  public RoutesViewModel get() {
    // Both providers are resolved again on every call, so each call produces a separate
    // RoutesViewModel.
    return newInstance(routesRepositoryProvider.get(), activityTypeManagerHelperProvider.get());
  }

  public static RoutesViewModel_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    return new RoutesViewModel_Factory(routesRepositoryProvider, activityTypeManagerHelperProvider);
  }

  public static RoutesViewModel newInstance(RoutesRepository routesRepository,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    // The argument order matches the constructor: repository first, then the helper.
    return new RoutesViewModel(routesRepository, activityTypeManagerHelper);
  }
}
