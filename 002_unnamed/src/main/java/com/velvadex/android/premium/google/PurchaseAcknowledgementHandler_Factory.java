package com.velvadex.android.premium.google;

import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Unlike the billing helper, this handler receives its two dependencies through its constructor,
 * so they are available as soon as it is created.
 */
public final class PurchaseAcknowledgementHandler_Factory implements Factory {
  private final Provider2 analyticsManagerProvider;

  private final Provider2 dispatcherProvider;

  private PurchaseAcknowledgementHandler_Factory(
      Provider2 analyticsManagerProvider,
      Provider2 dispatcherProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PurchaseAcknowledgementHandler get() {
    // Both providers are resolved on every get(), so each call yields a new handler built from
    // whatever those providers return at that moment.
    return newInstance((AnalyticsManager) analyticsManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static PurchaseAcknowledgementHandler_Factory create(
      Provider2 analyticsManagerProvider,
      Provider2 dispatcherProvider) {
    return new PurchaseAcknowledgementHandler_Factory(analyticsManagerProvider, dispatcherProvider);
  }

  public static PurchaseAcknowledgementHandler newInstance(AnalyticsManager analyticsManager,
      DispatcherProvider dispatcherProvider) {
    return new PurchaseAcknowledgementHandler(analyticsManager, dispatcherProvider);
  }
}
