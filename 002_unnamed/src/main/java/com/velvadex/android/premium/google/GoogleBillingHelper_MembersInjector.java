/*
 * Fills the dependency fields of an already constructed GoogleBillingHelper. It does this either
 * as a MembersInjector instance whose injectMembers resolves its stored providers, or through
 * static setters that the factory calls one by one. Every setter writes straight to a field of the
 * helper, so those fields must stay reachable from this package. injectMembers resolves nine
 * providers and passes two through as providers, matching the factory.
 */
package com.velvadex.android.premium.google;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.PremiumProductItem;
import com.velvadex.android.user.UserDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.android.billingclient.api.BillingClient;
import unnamed.DispatcherProvider;

public final class GoogleBillingHelper_MembersInjector implements MembersInjector<GoogleBillingHelper> {
  /**
   * These raw providers are cast to their field types only inside injectMembers. A provider that
   * yields the wrong type is therefore not noticed until injection runs.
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
   * The parameter order is fixed, because create forwards its arguments in this exact position
   * order and every parameter has the same raw type.
   */
  private GoogleBillingHelper_MembersInjector(Provider contextProvider,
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
   * This can run on a helper built elsewhere. Calling it again replaces all eleven fields with
   * freshly resolved values or providers, so state the helper has already derived from the old
   * values is not updated.
   */
  @Override
  public void injectMembers(GoogleBillingHelper instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectUserDataEmitter(instance, (UserDataEmitter) userDataEmitterProvider.get());
    // The provider is passed through unresolved, so no PremiumProductItem is made here. The helper
    // gets one each time it calls get() on the stored provider.
    injectPremiumProductItemProvider(instance, premiumProductItemProvider);
    injectProductHelper(instance, (PremiumProductHelper) productHelperProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectEcommManager(instance, (EcommManager) ecommManagerProvider.get());
    injectBillBuilderProvider(instance, billBuilderProvider);
    injectBranchManager(instance, (BranchManager) branchManagerProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectPurchaseAcknowledgementHandler(instance, (PurchaseAcknowledgementHandler) purchaseAcknowledgementHandlerProvider.get());
  }

  /**
   * The result is returned as the MembersInjector interface. Callers only reach injectMembers
   * through it, while the factory uses the static setters below instead.
   */
  public static MembersInjector<GoogleBillingHelper> create(Provider contextProvider,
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
    return new GoogleBillingHelper_MembersInjector(contextProvider, userDataEmitterProvider, premiumProductItemProvider, productHelperProvider, premiumManagerProvider, analyticsManagerProvider, ecommManagerProvider, billBuilderProvider, branchManagerProvider, dispatcherProvider, purchaseAcknowledgementHandlerProvider);
  }

  /**
   * Each static setter is one plain field write with no null check. Passing null leaves the field
   * null, and any later use of it by the helper fails then rather than here.
   */
  public static void injectContext(GoogleBillingHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDataEmitter(GoogleBillingHelper instance,
      UserDataEmitter userDataEmitter) {
    instance.userDataEmitter = userDataEmitter;
  }

  /**
   * Unlike most setters, this one receives a typed Provider rather than a resolved value. That
   * keeps creation of the item under the helper's control.
   */
  public static void injectPremiumProductItemProvider(GoogleBillingHelper instance,
      Provider<PremiumProductItem> premiumProductItemProvider) {
    instance.premiumProductItemProvider = premiumProductItemProvider;
  }

  public static void injectProductHelper(GoogleBillingHelper instance,
      PremiumProductHelper productHelper) {
    instance.productHelper = productHelper;
  }

  public static void injectPremiumManager(GoogleBillingHelper instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAnalyticsManager(GoogleBillingHelper instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectEcommManager(GoogleBillingHelper instance, EcommManager ecommManager) {
    instance.ecommManager = ecommManager;
  }

  /**
   * Kept lazy like the product-item provider, so no BillingClient.Builder exists until the helper
   * asks for one.
   */
  public static void injectBillBuilderProvider(GoogleBillingHelper instance,
      Provider<BillingClient.Builder> billBuilderProvider) {
    instance.billBuilderProvider = billBuilderProvider;
  }

  public static void injectBranchManager(GoogleBillingHelper instance,
      BranchManager branchManager) {
    instance.branchManager = branchManager;
  }

  public static void injectDispatcherProvider(GoogleBillingHelper instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectPurchaseAcknowledgementHandler(GoogleBillingHelper instance,
      PurchaseAcknowledgementHandler purchaseAcknowledgementHandler) {
    instance.purchaseAcknowledgementHandler = purchaseAcknowledgementHandler;
  }
}
