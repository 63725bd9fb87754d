/*
 * Fills the seven injected fields of an existing EmailVerificationManager. injectMembers takes one
 * value from each provider and passes it to a static setter, and the factory calls those same
 * setters directly. The setters assign package-private fields, which is why this class lives in
 * the manager's package.
 */
package com.velvadex.android.email;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.uacf.identity.sdk.UacfUserIdentitySdk;
import com.ua.zenvenix.premium.user.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailVerificationManager_MembersInjector implements MembersInjector<EmailVerificationManager> {
  // Providers are stored at creation and called only inside injectMembers, so values are resolved
  // at injection time.
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UacfUserIdentitySdk> userIdentitySdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private EmailVerificationManager_MembersInjector(Provider<Context> contextProvider,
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

  // The constructor is private, so this is the only way to get an injector.
  public static MembersInjector<EmailVerificationManager> create(
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    return new EmailVerificationManager_MembersInjector(contextProvider, userManagerProvider, userIdentitySdkProvider, rolloutManagerProvider, configurationManagerProvider, analyticsManagerProvider, supportManagerProvider);
  }

  // Overwrites values already in the fields, so a second call replaces them with whatever the
  // providers return then. The cached preferences field is not touched and stays bound to the
  // context that was set when it was first opened.
  @Override
  public void injectMembers(EmailVerificationManager instance) {
    injectContext(instance, contextProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
  }

  // The manager opens its preferences file with this context, so it must be set before
  // getSharedPreferences is first called.
  public static void injectContext(EmailVerificationManager instance, Context context) {
    instance.context = context;
  }

  public static void injectUserManager(EmailVerificationManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

    // The manager's verification check reads the current user from this SDK.
    public static void injectUserIdentitySdk(EmailVerificationManager instance,
      UacfUserIdentitySdk userIdentitySdk) {
    instance.userIdentitySdk = userIdentitySdk;
  }

  public static void injectRolloutManager(EmailVerificationManager instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectConfigurationManager(EmailVerificationManager instance,
      ConfigurationManager configurationManager) {
    // Supplies both popup intervals that shouldShowAppLaunchPopup reads.
    instance.configurationManager = configurationManager;
  }

  public static void injectAnalyticsManager(EmailVerificationManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSupportManager(EmailVerificationManager instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
