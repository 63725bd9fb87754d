/*
 * Dagger factory for NewUserUpsellController. It holds one provider per injected field. Each get
 * builds the controller with its empty constructor and then writes all seven fields through the
 * members injector's static setters, so the returned object has every dependency but no views yet.
 * create and the constructor only store the providers; nothing is resolved until get runs.
 */
package com.velvadex.android.premium;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewUserUpsellController_Factory implements Factory<NewUserUpsellController> {
  // Providers are stored rather than values, so each get call asks them again; whether that yields
  // shared or new objects depends on how each binding is scoped.
  private final Provider<Context> contextProvider;

  private final Provider<BaseApplication> appContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BranchManager> branchManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public NewUserUpsellController_Factory(Provider<Context> contextProvider,
      Provider<BaseApplication> appContextProvider, Provider<Resources> resProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BranchManager> branchManagerProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
    this.resProvider = resProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.branchManagerProvider = branchManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  // Every field is assigned before the instance is returned, and no controller method runs here;
  // register and setMainView stay the caller's job.
  @Override
  public NewUserUpsellController get() {
    NewUserUpsellController instance = newInstance();
    NewUserUpsellController_MembersInjector.injectContext(instance, contextProvider.get());
    NewUserUpsellController_MembersInjector.injectAppContext(instance, appContextProvider.get());
    NewUserUpsellController_MembersInjector.injectRes(instance, resProvider.get());
    NewUserUpsellController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    NewUserUpsellController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    NewUserUpsellController_MembersInjector.injectBranchManager(instance, branchManagerProvider.get());
    NewUserUpsellController_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    return instance;
  }

  // Static entry point used by Dagger's component code; it only wraps the seven providers and
  // resolves none of them.
  public static NewUserUpsellController_Factory create(Provider<Context> contextProvider,
      Provider<BaseApplication> appContextProvider, Provider<Resources> resProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BranchManager> branchManagerProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    return new NewUserUpsellController_Factory(contextProvider, appContextProvider, resProvider, rolloutManagerProvider, analyticsManagerProvider, branchManagerProvider, premiumManagerProvider);
  }

  // Returns a controller with all injected fields still null; calling register on it before
  // injection throws NullPointerException.
  public static NewUserUpsellController newInstance() {
    return new NewUserUpsellController();
  }
}
