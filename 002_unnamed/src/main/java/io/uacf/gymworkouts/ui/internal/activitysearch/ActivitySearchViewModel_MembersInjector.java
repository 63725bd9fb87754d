/*
 * Dagger members injector for ActivitySearchViewModel, which receives a recent search cache, a
 * fitness session SDK and an analytics bridge. create keeps the three providers, and injectMembers
 * asks each for a value once per call. It assigns the fields in constructor order: cache, SDK,
 * then analytics bridge. The static inject methods each set a single field, so other code can fill
 * one member without the providers.
 */
package io.uacf.gymworkouts.ui.internal.activitysearch;

import dagger.MembersInjector;

import unnamed.AnalyticsBridge;
import unnamed.FitnessSessionServiceSdk;
import javax.inject.Provider;
import unnamed.RecentSearchCache;

public final class ActivitySearchViewModel_MembersInjector implements MembersInjector<ActivitySearchViewModel> {
  private final Provider<RecentSearchCache> recentSearchCacheHelperProvider;
  private final Provider<FitnessSessionServiceSdk> fitnessSessionSdkProvider;
  /**
   * Supplies an AnalyticsBridge, which is stored on the view model under the clientEventsCallback
   * field name.
   */
  private final Provider<AnalyticsBridge> clientEventsCallbackProvider;

  private ActivitySearchViewModel_MembersInjector(
      Provider<RecentSearchCache> recentSearchCacheHelperProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionSdkProvider,
      Provider<AnalyticsBridge> clientEventsCallbackProvider) {
    this.recentSearchCacheHelperProvider = recentSearchCacheHelperProvider;
    this.fitnessSessionSdkProvider = fitnessSessionSdkProvider;
    this.clientEventsCallbackProvider = clientEventsCallbackProvider;
  }

  public static MembersInjector<ActivitySearchViewModel> create(
      Provider<RecentSearchCache> recentSearchCacheHelperProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionSdkProvider,
      Provider<AnalyticsBridge> clientEventsCallbackProvider) {
    return new ActivitySearchViewModel_MembersInjector(recentSearchCacheHelperProvider, fitnessSessionSdkProvider, clientEventsCallbackProvider);
  }

  public static void injectClientEventsCallback(ActivitySearchViewModel instance,
      AnalyticsBridge clientEventsCallback) {
    instance.clientEventsCallback = clientEventsCallback;
  }

  public static void injectFitnessSessionSdk(ActivitySearchViewModel instance,
      FitnessSessionServiceSdk fitnessSessionSdk) {
    instance.fitnessSessionSdk = fitnessSessionSdk;
  }

  public static void injectRecentSearchCacheHelper(ActivitySearchViewModel instance,
      RecentSearchCache recentSearchCacheHelper) {
    instance.recentSearchCacheHelper = recentSearchCacheHelper;
  }

  @Override
  public void injectMembers(ActivitySearchViewModel instance) {
    injectRecentSearchCacheHelper(instance, recentSearchCacheHelperProvider.get());
    injectFitnessSessionSdk(instance, fitnessSessionSdkProvider.get());
    injectClientEventsCallback(instance, clientEventsCallbackProvider.get());
  }
}
