/*
 * Builds and field-injects UserLoginProcess instances for a Dagger 1 object graph. attach() asks
 * the Linker for one Binding per injected field, and getDependencies() reports all of them so the
 * graph can be checked for cycles. get() calls the no-argument constructor and then
 * injectMembers(), which copies each binding's value into the matching package-visible field of
 * the target. attach() must run before get() or injectMembers(), because every binding field stays
 * null until it does.
 */
package com.velvadex.android.auth;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.user.UserManager;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.mfp.MfpManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.GoogleConfig;
import com.ua.zenvenix.internal.gcm.GcmManager;
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} for {@code com.velvadex.android.auth.UserLoginProcess}
 */
public final class UserLoginProcess$$InjectAdapter extends Binding<UserLoginProcess> implements MembersInjector<UserLoginProcess>, Provider<UserLoginProcess> {
  /**
   * Each field holds the linked binding for the injected field of the same name in
   * UserLoginProcess, and is filled only by attach().
   */
  private Binding<Context> appContext;
  private Binding<PremiumManager> premiumManager;
  private Binding<DataEventBus> legacyEventBus;
  private Binding<GoogleConfig> googleConfig;
  private Binding<MfpManager> mfpManager;
  private Binding<UserManager> legacyUserManager;
  /**
   * Fully qualified because it is a different UserManager class from legacyUserManager, and the
   * two need separate keys and bindings.
   */
  private Binding<com.ua.zenvenix.user.UserManager> userManager;
  private Binding<TokenCredentialRequest> tokenCredentialRequest;
  private Binding<InternalTokenCredentialRequest> internalTokenCredentialRequest;
  private Binding<CustomAuthenticationManager> authManager;
  private Binding<GcmManager> gcmManager;
  private Binding<NotificationRegistrationManager> notificationRegistrationManager;
  private Binding<AnalyticsManager> analytics;

  public UserLoginProcess$$InjectAdapter() {
    // Passes the provides key, the members-injection key, false so the binding is not a singleton
    // and each get() builds a new instance, and the class that requires it.
    super("com.velvadex.android.auth.UserLoginProcess", "members/com.velvadex.android.auth.UserLoginProcess", false, UserLoginProcess.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForApplication qualifier prefix, so only the qualified Context binding
    // matches and a plain Context binding does not. The requiring class and class loader are
    // passed on every request so the linker can report who needed the binding and load it.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", UserLoginProcess.class, getClass().getClassLoader());
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", UserLoginProcess.class, getClass().getClassLoader());
    legacyEventBus = (Binding<DataEventBus>) linker.requestBinding("com.velvadex.android.event.DataEventBus", UserLoginProcess.class, getClass().getClassLoader());
    googleConfig = (Binding<GoogleConfig>) linker.requestBinding("com.velvadex.android.premium.google.GoogleConfig", UserLoginProcess.class, getClass().getClassLoader());
    mfpManager = (Binding<MfpManager>) linker.requestBinding("com.velvadex.android.mfp.MfpManager", UserLoginProcess.class, getClass().getClassLoader());
    legacyUserManager = (Binding<UserManager>) linker.requestBinding("com.velvadex.android.dal.user.UserManager", UserLoginProcess.class, getClass().getClassLoader());
    // This key string is the only thing that separates this binding from the legacy UserManager
    // binding requested two lines above.
    userManager = (Binding<com.ua.zenvenix.user.UserManager>) linker.requestBinding("com.ua.zenvenix.user.UserManager", UserLoginProcess.class, getClass().getClassLoader());
    tokenCredentialRequest = (Binding<TokenCredentialRequest>) linker.requestBinding("com.velvadex.android.auth.TokenCredentialRequest", UserLoginProcess.class, getClass().getClassLoader());
    internalTokenCredentialRequest = (Binding<InternalTokenCredentialRequest>) linker.requestBinding("com.velvadex.android.auth.InternalTokenCredentialRequest", UserLoginProcess.class, getClass().getClassLoader());
    authManager = (Binding<CustomAuthenticationManager>) linker.requestBinding("com.velvadex.android.auth.CustomAuthenticationManager", UserLoginProcess.class, getClass().getClassLoader());
    gcmManager = (Binding<GcmManager>) linker.requestBinding("com.ua.zenvenix.internal.gcm.GcmManager", UserLoginProcess.class, getClass().getClassLoader());
    notificationRegistrationManager = (Binding<NotificationRegistrationManager>) linker.requestBinding("com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationManager", UserLoginProcess.class, getClass().getClassLoader());
    analytics = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", UserLoginProcess.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because
    // UserLoginProcess takes all its dependencies through fields and its constructor takes no
    // arguments.
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(legacyEventBus);
    injectMembersBindings.add(googleConfig);
    injectMembersBindings.add(mfpManager);
    injectMembersBindings.add(legacyUserManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(tokenCredentialRequest);
    injectMembersBindings.add(internalTokenCredentialRequest);
    injectMembersBindings.add(authManager);
    injectMembersBindings.add(gcmManager);
    injectMembersBindings.add(notificationRegistrationManager);
    injectMembersBindings.add(analytics);
  }

  /**
   * Each call returns a fresh, fully injected instance, because the binding was created with
   * singleton set to false.
   */
  @Override
  public UserLoginProcess get() {
    UserLoginProcess result = new UserLoginProcess();
    // Without this step the new object would have null dependencies, because the constructor sets
    // none of them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserLoginProcess object) {
    // Each get() asks the linked binding for its current value, so a dependency may be created
    // here on demand. The fields are assigned in the same order as they are declared.
    object.appContext = appContext.get();
    object.premiumManager = premiumManager.get();
    object.legacyEventBus = legacyEventBus.get();
    object.googleConfig = googleConfig.get();
    object.mfpManager = mfpManager.get();
    object.legacyUserManager = legacyUserManager.get();
    object.userManager = userManager.get();
    object.tokenCredentialRequest = tokenCredentialRequest.get();
    object.internalTokenCredentialRequest = internalTokenCredentialRequest.get();
    object.authManager = authManager.get();
    object.gcmManager = gcmManager.get();
    object.notificationRegistrationManager = notificationRegistrationManager.get();
    object.analytics = analytics.get();
  }
}
