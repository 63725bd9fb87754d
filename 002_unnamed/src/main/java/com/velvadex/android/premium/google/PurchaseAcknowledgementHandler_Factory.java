/*
 * Creates PurchaseAcknowledgementHandler through its constructor, which takes an AnalyticsManager
 * and a DispatcherProvider. Each call to get() resolves the two stored providers and hands them to
 * newInstance.
 */
package com.velvadex.android.premium.google;

import com.velvadex.android.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.DispatcherProvider;

public final class PurchaseAcknowledgementHandler_Factory implements Factory {
  private final Provider analyticsManagerProvider;

  private final Provider dispatcherProvider;

  private PurchaseAcknowledgementHandler_Factory(
      Provider analyticsManagerProvider,
      Provider dispatcherProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The providers are resolved on every call, so each get() builds a separate handler. A provider
   * yielding the wrong type fails at the cast.
   */
  @Override
  public PurchaseAcknowledgementHandler get() {
    return newInstance((AnalyticsManager) analyticsManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static PurchaseAcknowledgementHandler_Factory create(
      Provider analyticsManagerProvider,
      Provider dispatcherProvider) {
    return new PurchaseAcknowledgementHandler_Factory(analyticsManagerProvider, dispatcherProvider);
  }

  public static PurchaseAcknowledgementHandler newInstance(AnalyticsManager analyticsManager,
      DispatcherProvider dispatcherProvider) {
    return new PurchaseAcknowledgementHandler(analyticsManager, dispatcherProvider);
  }
}
