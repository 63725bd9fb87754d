/*
 * Injects the seven dependency fields into a NewUserUpsellController that already exists.
 * injectMembers takes one value from each provider and passes it to a matching static setter. Each
 * setter casts the Object argument to the controller and assigns the field directly, which works
 * because those fields are package-private and this class is in the same package. The same static
 * setters are also called by NewUserUpsellController_Factory.get after plain construction, so both
 * creation paths assign the fields the same way.
 */
package com.velvadex.android.premium;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewUserUpsellController_MembersInjector implements MembersInjector<NewUserUpsellController> {
  // Each provider matches one injected field; a value is drawn only when injectMembers runs, never
  // at construction.
  private final Provider<Context> contextProvider;

  private final Provider<BaseApplication> appContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BranchManager> branchManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public NewUserUpsellController_MembersInjector(Provider<Context> contextProvider,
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

  // Only stores the providers in a new injector; no dependency is resolved until injectMembers is
  // called.
  public static MembersInjector<NewUserUpsellController> create(
      Provider<Context> contextProvider, Provider<BaseApplication> appContextProvider,
      Provider<Resources> resProvider, Provider<RolloutManager> rolloutManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BranchManager> branchManagerProvider, Provider<PremiumManager> premiumManagerProvider) {
    return new NewUserUpsellController_MembersInjector(contextProvider, appContextProvider, resProvider, rolloutManagerProvider, analyticsManagerProvider, branchManagerProvider, premiumManagerProvider);
  }

  // Overwrites all seven fields with fresh provider values, so calling it again on the same
  // controller replaces its dependencies. Nothing is checked for null before it is assigned.
  @Override
  public void injectMembers(NewUserUpsellController instance) {
    injectContext(instance, contextProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectRes(instance, resProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectBranchManager(instance, branchManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
  }

  // The parameter is Object, so passing anything but a NewUserUpsellController throws
  // ClassCastException. The annotation string records the field's fully qualified name for
  // Dagger's tooling.
  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.context")
  public static void injectContext(Object instance, Context context) {
    ((NewUserUpsellController) instance).context = context;
  }

  // Goes into the field used for SDK initialization and the premium-routine check, kept apart from
  // the activity-scoped context above.
  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.appContext")
  public static void injectAppContext(Object instance, BaseApplication appContext) {
    ((NewUserUpsellController) instance).appContext = appContext;
  }

  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.res")
  public static void injectRes(Object instance, Resources res) {
    ((NewUserUpsellController) instance).res = res;
  }

  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.rolloutManager")
  public static void injectRolloutManager(Object instance,
      RolloutManager rolloutManager) {
    ((NewUserUpsellController) instance).rolloutManager = rolloutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.analyticsManager")
  public static void injectAnalyticsManager(Object instance,
      AnalyticsManager analyticsManager) {
    ((NewUserUpsellController) instance).analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.branchManager")
  public static void injectBranchManager(Object instance,
      BranchManager branchManager) {
    ((NewUserUpsellController) instance).branchManager = branchManager;
  }

  // Last of the seven setters; register and both click listeners call premiumManager, so it must
  // be set before the screen is used.
  @InjectedFieldSignature("com.velvadex.android.premium.NewUserUpsellController.premiumManager")
  public static void injectPremiumManager(Object instance,
      PremiumManager premiumManager) {
    ((NewUserUpsellController) instance).premiumManager = premiumManager;
  }
}
