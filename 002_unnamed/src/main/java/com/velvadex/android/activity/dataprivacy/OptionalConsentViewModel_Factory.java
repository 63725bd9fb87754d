/*
 * Creates OptionalConsentViewModel instances from three providers: the consents manager, the
 * consent store and a DispatcherProvider. get() resolves all three on every call and passes the
 * values to newInstance, which calls the view model's constructor. create only wraps the providers
 * in a factory. Code that already holds the three values can call newInstance directly without
 * going through any provider.
 */
package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import unnamed.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OptionalConsentViewModel_Factory implements Factory<OptionalConsentViewModel> {
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<OptionalConsentStore> optionalConsentStoreProvider;

  /**
   * Despite its name this field is a Provider of DispatcherProvider, and get() on it yields the
   * object passed to the view model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public OptionalConsentViewModel_Factory(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.optionalConsentStoreProvider = optionalConsentStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OptionalConsentViewModel get() {
    // The arguments keep the constructor's order: manager, store, dispatcher. Each call to get()
    // builds a new view model.
    return newInstance(dataPrivacyConsentsManagerProvider.get(), optionalConsentStoreProvider.get(), dispatcherProvider.get());
  }

  public static OptionalConsentViewModel_Factory create(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OptionalConsentViewModel_Factory(dataPrivacyConsentsManagerProvider, optionalConsentStoreProvider, dispatcherProvider);
  }

  public static OptionalConsentViewModel newInstance(
      DataPrivacyConsentsManager dataPrivacyConsentsManager,
      OptionalConsentStore optionalConsentStore, DispatcherProvider dispatcherProvider) {
    // The only place that calls the constructor, so a change to its parameters needs a matching
    // change here and in get().
    return new OptionalConsentViewModel(dataPrivacyConsentsManager, optionalConsentStore, dispatcherProvider);
  }
}
