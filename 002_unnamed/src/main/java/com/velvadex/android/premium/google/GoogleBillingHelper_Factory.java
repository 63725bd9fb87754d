/*
 * Builds a fully wired GoogleBillingHelper by creating it through its no-argument constructor and
 * then filling its fields with the static setters of GoogleBillingHelper_MembersInjector. The
 * create method stores eleven providers, and every call to get() resolves nine of them. The other
 * two, for the product item and the billing-client builder, are handed to the helper unresolved.
 * Because the fields are set only after the constructor returns, the constructor cannot rely on
 * any of these dependencies.
 */
package com.velvadex.android.premium.google;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.user.UserDataEmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.DispatcherProvider;

public final class GoogleBillingHelper_Factory implements Factory {
  /**
   * The providers are raw, so nothing checks what they yield until get() casts them. Each one must
   * supply the type named in its cast, or get() throws ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider userDataEmitterProvider;

  private final Provider premiumProductItemProvider;

  private final Provider productHelperProvider;

  private final Provider premiumManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider ecommManagerProvider;

  private final Provider billBuilderProvider;

  private final Provider branchManagerProvider;

  private final Provider dispatcherProvider;

  private final Provider purchaseAcknowledgementHandlerProvider;

  /**
   * The constructor is private, so create is the only way in, and it passes the eleven providers
   * through in the same order.
   */
  private GoogleBillingHelper_Factory(Provider contextProvider,
      Provider userDataEmitterProvider,
      Provider premiumProductItemProvider,
      Provider productHelperProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider,
      Provider ecommManagerProvider,
      Provider billBuilderProvider,
      Provider branchManagerProvider,
      Provider dispatcherProvider,
      Provider purchaseAcknowledgementHandlerProvider) {
    this.contextProvider = contextProvider;
    this.userDataEmitterProvider = userDataEmitterProvider;
    this.premiumProductItemProvider = premiumProductItemProvider;
    this.productHelperProvider = productHelperProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ecommManagerProvider = ecommManagerProvider;
    this.billBuilderProvider = billBuilderProvider;
    this.branchManagerProvider = branchManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.purchaseAcknowledgementHandlerProvider = purchaseAcknowledgementHandlerProvider;
  }

  /**
   * Each call resolves the nine providers again and builds a new helper, so a second call never
   * returns or changes an earlier instance. Every injector call only assigns one field. Their
   * order therefore affects only the order in which the providers are resolved, not the state of
   * the finished helper.
   */
  @Override
  public GoogleBillingHelper get() {
    GoogleBillingHelper instance = newInstance();
    GoogleBillingHelper_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    GoogleBillingHelper_MembersInjector.injectUserDataEmitter(instance, (UserDataEmitter) userDataEmitterProvider.get());
    // The provider object itself is stored here, not its value. The helper decides when, and how
    // often, to ask it for a PremiumProductItem.
    GoogleBillingHelper_MembersInjector.injectPremiumProductItemProvider(instance, premiumProductItemProvider);
    GoogleBillingHelper_MembersInjector.injectProductHelper(instance, (PremiumProductHelper) productHelperProvider.get());
    GoogleBillingHelper_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectEcommManager(instance, (EcommManager) ecommManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectBillBuilderProvider(instance, billBuilderProvider);
    GoogleBillingHelper_MembersInjector.injectBranchManager(instance, (BranchManager) branchManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    GoogleBillingHelper_MembersInjector.injectPurchaseAcknowledgementHandler(instance, (PurchaseAcknowledgementHandler) purchaseAcknowledgementHandlerProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor and the injector's create, since all parameters
   * share the type Provider and a swap would compile but fail at the casts in get().
   */
  public static GoogleBillingHelper_Factory create(Provider contextProvider,
      Provider userDataEmitterProvider,
      Provider premiumProductItemProvider,
      Provider productHelperProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider,
      Provider ecommManagerProvider,
      Provider billBuilderProvider,
      Provider branchManagerProvider,
      Provider dispatcherProvider,
      Provider purchaseAcknowledgementHandlerProvider) {
    return new GoogleBillingHelper_Factory(contextProvider, userDataEmitterProvider, premiumProductItemProvider, productHelperProvider, premiumManagerProvider, analyticsManagerProvider, ecommManagerProvider, billBuilderProvider, branchManagerProvider, dispatcherProvider, purchaseAcknowledgementHandlerProvider);
  }

  /**
   * This does nothing but call the constructor. A helper made here directly has every injected
   * field null until the injector's setters are applied to it.
   */
  public static GoogleBillingHelper newInstance() {
    return new GoogleBillingHelper();
  }
}
