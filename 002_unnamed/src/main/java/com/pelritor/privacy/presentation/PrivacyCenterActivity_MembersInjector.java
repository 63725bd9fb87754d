/*
 * Fills three fields of an existing PrivacyCenterActivity: navigation event bus, feature logger
 * and consent SDK. injectMembers resolves each provider and delegates to a static setter that
 * writes directly to the activity's field. Those fields therefore cannot be private, and they hold
 * values only once injection has run on the already created activity. The static setters can also
 * be called one at a time with ready instances.
 */
package com.pelritor.privacy.presentation;

import dagger.MembersInjector;

import unnamed.ConsentSdk;
import unnamed.FeatureLogger;
import unnamed.NavigationEventBus;
import javax.inject.Provider;

public final class PrivacyCenterActivity_MembersInjector implements MembersInjector<PrivacyCenterActivity> {
  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private final Provider<ConsentSdk> consentSdkProvider;

  private PrivacyCenterActivity_MembersInjector(Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureLogger> featureLoggerProvider, Provider<ConsentSdk> consentSdkProvider) {
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.featureLoggerProvider = featureLoggerProvider;
    this.consentSdkProvider = consentSdkProvider;
  }

  @Override
  public void injectMembers(PrivacyCenterActivity instance) {
    // The order is bus, then logger, then consent SDK; a provider that throws leaves the later
    // fields unset.
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
    injectFeatureLogger(instance, featureLoggerProvider.get());
    injectConsentSdk(instance, consentSdkProvider.get());
  }

  /**
   * The return type is the MembersInjector interface rather than this class, so callers see only
   * injectMembers.
   */
  public static MembersInjector<PrivacyCenterActivity> create(
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureLogger> featureLoggerProvider, Provider<ConsentSdk> consentSdkProvider) {
    return new PrivacyCenterActivity_MembersInjector(navigationEventBusProvider, featureLoggerProvider, consentSdkProvider);
  }

  /**
   * Overwrites the field without any check, so injecting a second time replaces the earlier bus.
   */
  public static void injectNavigationEventBus(PrivacyCenterActivity instance,
      NavigationEventBus navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }

  public static void injectFeatureLogger(PrivacyCenterActivity instance,
      FeatureLogger featureLogger) {
    instance.featureLogger = featureLogger;
  }

  public static void injectConsentSdk(PrivacyCenterActivity instance, ConsentSdk consentSdk) {
    instance.consentSdk = consentSdk;
  }
}
