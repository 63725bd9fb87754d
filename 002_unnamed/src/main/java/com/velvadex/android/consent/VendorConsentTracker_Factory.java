package com.velvadex.android.consent;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.record.finish.GoogleAdsManager;

import unnamed.ConsentSdk;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for generating
 * {@link VendorConsentTracker}.
 */
public final class VendorConsentTracker_Factory implements Factory<VendorConsentTracker> {
  /**
   * The {@link Provider} for the ConsentSdk.
   */
  private final Provider consentSdkProvider;

  /**
   * The {@link Provider} for the AnalyticsManager.
   */
  private final Provider analyticsManagerProvider;

  /**
   * The {@link Provider} for the AppsFlyerManager.
   */
  private final Provider appsFlyerManagerProvider;

  /**
   * The {@link Provider} for the GoogleAdsManager.
   */
  private final Provider googleAdsManagerProvider;

  /**
   * The {@link Provider} for the DispatcherProvider.
   */
  private final Provider dispatcherProvider;

  /**
   * Initializes all the providers.
   *
   * @param consentSdkProviderParam     the {@link Provider} for the ConsentSdk.
   * @param analyticsManagerProviderParam     the {@link Provider} for the AnalyticsManager.
   * @param appsFlyerManagerProviderParam     the {@link Provider} for the AppsFlyerManager.
   * @param googleAdsManagerProviderParam     the {@link Provider} for the GoogleAdsManager.
   * @param dispatcherProviderParam     the {@link Provider} for the DispatcherProvider.
   */
  private VendorConsentTracker_Factory(Provider consentSdkProviderParam, Provider analyticsManagerProviderParam, Provider appsFlyerManagerProviderParam, Provider googleAdsManagerProviderParam, Provider dispatcherProviderParam) {
    // Keeping the providers rather than resolved values lets every get() build its tracker from
    // current provider results.
    consentSdkProvider = consentSdkProviderParam;
    analyticsManagerProvider = analyticsManagerProviderParam;
    appsFlyerManagerProvider = appsFlyerManagerProviderParam;
    googleAdsManagerProvider = googleAdsManagerProviderParam;
    dispatcherProvider = dispatcherProviderParam;
  }

  /**
   * Gets a factory for {@link VendorConsentTracker} using the
   * provided parameters.
   *
   * @param consentSdkProvider     the {@link Provider} for the ConsentSdk.
   * @param analyticsManagerProvider     the {@link Provider} for the AnalyticsManager.
   * @param appsFlyerManagerProvider     the {@link Provider} for the AppsFlyerManager.
   * @param googleAdsManagerProvider     the {@link Provider} for the GoogleAdsManager.
   * @param dispatcherProvider     the {@link Provider} for the DispatcherProvider.
   */
  public static VendorConsentTracker_Factory create(Provider consentSdkProvider, Provider analyticsManagerProvider, Provider appsFlyerManagerProvider, Provider googleAdsManagerProvider, Provider dispatcherProvider) {
    // The providers are stored, not called, so nothing is resolved until get() runs.
    return new VendorConsentTracker_Factory(consentSdkProvider, analyticsManagerProvider, appsFlyerManagerProvider, googleAdsManagerProvider, dispatcherProvider);
  }

  /**
   * Gets an instance of {@link VendorConsentTracker} using the
   * provided parameters.
   *
   * @param consentSdkParam     the {@link ConsentSdk}.
   * @param analyticsManagerParam     the {@link AnalyticsManager}.
   * @param appsFlyerManagerParam     the {@link AppsFlyerManager}.
   * @param googleAdsManagerParam     the {@link GoogleAdsManager}.
   * @param dispatcherParam     the {@link DispatcherProvider}.
   */
  public static VendorConsentTracker newInstance(ConsentSdk consentSdkParam, AnalyticsManager analyticsManagerParam, AppsFlyerManager appsFlyerManagerParam, GoogleAdsManager googleAdsManagerParam, DispatcherProvider dispatcherParam) {
    // The argument order must match the VendorConsentTracker constructor; all five are distinct
    // types, so a reorder here would not compile.
    return new VendorConsentTracker(consentSdkParam, analyticsManagerParam, appsFlyerManagerParam, googleAdsManagerParam, dispatcherParam);
  }

  @Override
  public VendorConsentTracker get() {
    // Each call asks every provider for a fresh value, so whether the dependencies are shared
    // depends on how each provider is scoped, not on this factory.
    return newInstance((ConsentSdk)this.consentSdkProvider.get(), (AnalyticsManager)this.analyticsManagerProvider.get(), (AppsFlyerManager)this.appsFlyerManagerProvider.get(), (GoogleAdsManager)this.googleAdsManagerProvider.get(), (DispatcherProvider)this.dispatcherProvider.get());
  }
}
