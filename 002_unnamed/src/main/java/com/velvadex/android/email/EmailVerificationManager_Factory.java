/*
 * Builds EmailVerificationManager instances for Dagger. get creates the object with its
 * no-argument constructor. It then fills each of the seven injected fields from the matching
 * provider, using the static setters of EmailVerificationManager_MembersInjector. Every call
 * builds a new object, and this class keeps no cached instance.
 */
package com.velvadex.android.email;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import io.uacf.identity.sdk.UacfUserIdentitySdk;
import com.ua.zenvenix.premium.user.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailVerificationManager_Factory implements Factory<EmailVerificationManager> {
  // One provider per injected field. Each is held unresolved until get runs.
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UacfUserIdentitySdk> userIdentitySdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private EmailVerificationManager_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.userIdentitySdkProvider = userIdentitySdkProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
  }

  // Each provider is asked once per call. context must be set before any preferences method runs;
  // that holds here because the instance is returned only after all seven fields are set.
  @Override
  public EmailVerificationManager get() {
    EmailVerificationManager instance = newInstance();
    EmailVerificationManager_MembersInjector.injectContext(instance, contextProvider.get());
    EmailVerificationManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    EmailVerificationManager_MembersInjector.injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
    EmailVerificationManager_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    EmailVerificationManager_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    EmailVerificationManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    EmailVerificationManager_MembersInjector.injectSupportManager(instance, supportManagerProvider.get());
    return instance;
  }

  // The constructor is private, so a factory can only be made through this method.
  public static EmailVerificationManager_Factory create(
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    return new EmailVerificationManager_Factory(contextProvider, userManagerProvider, userIdentitySdkProvider, rolloutManagerProvider, configurationManagerProvider, analyticsManagerProvider, supportManagerProvider);
  }

  // Returns an instance with every injected field null. Inject it before calling anything that
  // reads those fields, such as the preferences or verification checks.
  public static EmailVerificationManager newInstance() {
    return new EmailVerificationManager();
  }
}
