/*
 * Fills the three injectable fields of an existing PremiumStatusProcess from providers supplied at
 * construction, either directly or through create(). Each injectMembers call asks every provider
 * for a value in a fixed order (status manager, premium manager, billing helper) and passes each
 * value to a static setter that writes the field directly. The static setters can also be called
 * on their own to set one field. Because the setters assign the fields directly, those fields must
 * be visible from this package.
 */
package com.velvadex.android.premium;

import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.ua.jalriro.api.premiumStatus.PremiumStatusManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumStatusProcess_MembersInjector implements MembersInjector<PremiumStatusProcess> {
  // Providers are kept for the injector's whole lifetime, and get() is called again on every
  // injectMembers call. Whether two injected objects share one instance depends on each provider's
  // scope.
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<GoogleBillingHelper> googleBillingHelperProvider;

  public PremiumStatusProcess_MembersInjector(
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<GoogleBillingHelper> googleBillingHelperProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.googleBillingHelperProvider = googleBillingHelperProvider;
  }

  public static MembersInjector<PremiumStatusProcess> create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<GoogleBillingHelper> googleBillingHelperProvider) {
    return new PremiumStatusProcess_MembersInjector(premiumStatusManagerProvider, premiumManagerProvider, googleBillingHelperProvider);
  }

  // Fields are set one after another. If a provider throws, the fields before it are already
  // assigned and the later ones are left untouched.
  @Override
  public void injectMembers(PremiumStatusProcess instance) {
    injectPremiumStatusManager(instance, premiumStatusManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectGoogleBillingHelper(instance, googleBillingHelperProvider.get());
  }

  // The annotation names the exact field this setter writes, so it must match the field in
  // PremiumStatusProcess.
  @InjectedFieldSignature("com.velvadex.android.premium.PremiumStatusProcess.premiumStatusManager")
  public static void injectPremiumStatusManager(PremiumStatusProcess instance,
      PremiumStatusManager premiumStatusManager) {
    instance.premiumStatusManager = premiumStatusManager;
  }

  @InjectedFieldSignature("com.velvadex.android.premium.PremiumStatusProcess.premiumManager")
  public static void injectPremiumManager(PremiumStatusProcess instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.velvadex.android.premium.PremiumStatusProcess.googleBillingHelper")
  public static void injectGoogleBillingHelper(PremiumStatusProcess instance,
      GoogleBillingHelper googleBillingHelper) {
    instance.googleBillingHelper = googleBillingHelper;
  }
}
