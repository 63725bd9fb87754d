/*
 * Supplies DataPrivacyConsentsRepository objects through Dagger's Factory interface, passing a
 * DispatcherProvider and a DataPrivacyConsentsManager to the repository's constructor. Each get()
 * reads both Providers and calls newInstance, which always calls new, so this factory keeps no
 * repository between calls.
 */
package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataPrivacyConsentsRepository_Factory implements Factory<DataPrivacyConsentsRepository> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private DataPrivacyConsentsRepository_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
  }

  @Override
  public DataPrivacyConsentsRepository get() {
    // Providers are read in constructor-argument order: dispatcher first, then the consents
    // manager.
    return newInstance(dispatcherProvider.get(), dataPrivacyConsentsManagerProvider.get());
  }

  public static DataPrivacyConsentsRepository_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    return new DataPrivacyConsentsRepository_Factory(dispatcherProvider, dataPrivacyConsentsManagerProvider);
  }

  /**
   * Static so the repository can be built from plain values without any Provider.
   */
  public static DataPrivacyConsentsRepository newInstance(DispatcherProvider dispatcherProvider,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    return new DataPrivacyConsentsRepository(dispatcherProvider, dataPrivacyConsentsManager);
  }
}
