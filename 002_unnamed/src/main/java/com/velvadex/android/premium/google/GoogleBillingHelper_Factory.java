package com.velvadex.android.premium.google;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.user.UserDataEmitter;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds GoogleBillingHelper through a no-argument constructor followed by field injection, so
 * every dependency is set only after construction and must not be used from the constructor.
 */
public final class GoogleBillingHelper_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 userDataEmitterProvider;

  private final Provider2 premiumProductItemProvider;

  private final Provider2 productHelperProvider;

  private final Provider2 premiumManagerProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 ecommManagerProvider;

  private final Provider2 billBuilderProvider;

  private final Provider2 branchManagerProvider;

  private final Provider2 dispatcherProvider;

  private final Provider2 purchaseAcknowledgementHandlerProvider;

  private GoogleBillingHelper_Factory(Provider2 contextProvider,
      Provider2 userDataEmitterProvider,
      Provider2 premiumProductItemProvider,
      Provider2 productHelperProvider,
      Provider2 premiumManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 ecommManagerProvider,
      Provider2 billBuilderProvider,
      Provider2 branchManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 purchaseAcknowledgementHandlerProvider) {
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

  @Override
  public GoogleBillingHelper get() {
    // Each get() call creates a fresh helper; nothing here caches the instance, so scoping has to
    // come from whoever wraps this factory.
    GoogleBillingHelper instance = newInstance();
    GoogleBillingHelper_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    GoogleBillingHelper_MembersInjector.injectUserDataEmitter(instance, (UserDataEmitter) userDataEmitterProvider.get());
    // The provider itself is passed rather than a resolved value, so the helper can request a new
    // PremiumProductItem whenever it needs one instead of holding a single one.
    GoogleBillingHelper_MembersInjector.injectPremiumProductItemProvider(instance, premiumProductItemProvider);
    GoogleBillingHelper_MembersInjector.injectProductHelper(instance, (PremiumProductHelper) productHelperProvider.get());
    GoogleBillingHelper_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectEcommManager(instance, (EcommManager) ecommManagerProvider.get());
    // As with the product item, the BillBuilder provider is handed over unresolved so each bill
    // can be built from a fresh object.
    GoogleBillingHelper_MembersInjector.injectBillBuilderProvider(instance, billBuilderProvider);
    GoogleBillingHelper_MembersInjector.injectBranchManager(instance, (BranchManager) branchManagerProvider.get());
    GoogleBillingHelper_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    // The casts are unchecked at compile time; a provider bound to the wrong type fails here with
    // ClassCastException instead of at wiring time.
    GoogleBillingHelper_MembersInjector.injectPurchaseAcknowledgementHandler(instance, (PurchaseAcknowledgementHandler) purchaseAcknowledgementHandlerProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor and the injector's create, since all parameters
   * share the type Provider2 and a swap would compile but fail at the casts in get().
   */
  public static GoogleBillingHelper_Factory create(Provider2 contextProvider,
      Provider2 userDataEmitterProvider,
      Provider2 premiumProductItemProvider,
      Provider2 productHelperProvider,
      Provider2 premiumManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 ecommManagerProvider,
      Provider2 billBuilderProvider,
      Provider2 branchManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 purchaseAcknowledgementHandlerProvider) {
    return new GoogleBillingHelper_Factory(contextProvider, userDataEmitterProvider, premiumProductItemProvider, productHelperProvider, premiumManagerProvider, analyticsManagerProvider, ecommManagerProvider, billBuilderProvider, branchManagerProvider, dispatcherProvider, purchaseAcknowledgementHandlerProvider);
  }

  public static GoogleBillingHelper newInstance() {
    return new GoogleBillingHelper();
  }
}
