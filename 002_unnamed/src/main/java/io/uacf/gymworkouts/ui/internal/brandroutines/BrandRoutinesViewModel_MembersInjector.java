/*
 * Dagger members injector for BrandRoutinesViewModel, which receives a fitness session SDK, a
 * DurationFormat2 and an analytics bridge. create keeps the three providers, and injectMembers
 * requests one value from each per call. It assigns the SDK, the duration format and then the
 * analytics bridge, in constructor order. The static inject methods set one field each and are
 * declared alphabetically, not in call order.
 */
package io.uacf.gymworkouts.ui.internal.brandroutines;

import javax.inject.Provider;

import dagger.MembersInjector;

import unnamed.AnalyticsBridge;
import unnamed.BrandRoutinesViewModel;
import unnamed.DurationFormat2;
import unnamed.FitnessSessionServiceSdk;

public final class BrandRoutinesViewModel_MembersInjector implements MembersInjector<BrandRoutinesViewModel> {
  private final Provider<FitnessSessionServiceSdk> fitnessSessionSdkProvider;
  private final Provider<DurationFormat2> durationFormatProvider;
  /**
   * Supplies an AnalyticsBridge, which is stored in the view model's clientEventsCallback field.
   */
  private final Provider<AnalyticsBridge> clientEventsCallbackProvider;

  private BrandRoutinesViewModel_MembersInjector(
      Provider<FitnessSessionServiceSdk> fitnessSessionSdkProvider,
      Provider<DurationFormat2> durationFormatProvider,
      Provider<AnalyticsBridge> clientEventsCallbackProvider) {
    this.fitnessSessionSdkProvider = fitnessSessionSdkProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.clientEventsCallbackProvider = clientEventsCallbackProvider;
  }

  public static MembersInjector<BrandRoutinesViewModel> create(
      Provider<FitnessSessionServiceSdk> fitnessSessionSdkProvider,
      Provider<DurationFormat2> durationFormatProvider,
      Provider<AnalyticsBridge> clientEventsCallbackProvider) {
    return new BrandRoutinesViewModel_MembersInjector(fitnessSessionSdkProvider, durationFormatProvider, clientEventsCallbackProvider);
  }

  public static void injectClientEventsCallback(BrandRoutinesViewModel instance,
      AnalyticsBridge clientEventsCallback) {
    instance.clientEventsCallback = clientEventsCallback;
  }

  public static void injectDurationFormat(BrandRoutinesViewModel instance,
      DurationFormat2 durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectFitnessSessionSdk(BrandRoutinesViewModel instance,
      FitnessSessionServiceSdk fitnessSessionSdk) {
    instance.fitnessSessionSdk = fitnessSessionSdk;
  }

  @Override
  public void injectMembers(BrandRoutinesViewModel instance) {
    injectFitnessSessionSdk(instance, fitnessSessionSdkProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectClientEventsCallback(instance, clientEventsCallbackProvider.get());
  }
}
