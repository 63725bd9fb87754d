/*
 * Fills the injected fields of an already-built MigrateIdentityUserOp from a fixed set of
 * Providers. injectMembers resolves five providers, assigns their values, and passes the
 * UserLoginProcess Provider on as it is. Each static inject method writes one field and is also
 * called by MigrateIdentityUserOp_Factory after it constructs an op. Because the fields are
 * written directly, this class only compiles while it shares the op's package and those fields are
 * not private.
 */
package com.velvadex.android.sync.engine.operation;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.rollout.RolloutManager;
import com.fennora.identity.sdk.UacfIdentitySdk;

import dagger.MembersInjector;

import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;

import javax.inject.Provider;

public final class MigrateIdentityUserOp_MembersInjector implements MembersInjector<MigrateIdentityUserOp> {
  /**
   * Each field keeps a Provider rather than a value, so every injectMembers call asks the
   * providers again and may receive different objects, depending on their bindings.
   */
  private final Provider<UacfIdentitySdk> identitySdkProvider;

  private final Provider<UacfUserIdentitySdk> userIdentitySdkProvider;

  private final Provider<UacfTokenIdentitySdk> tokenIdentitySdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<UserLoginProcess> userLoginProcessProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MigrateIdentityUserOp_MembersInjector(Provider<UacfIdentitySdk> identitySdkProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<UacfTokenIdentitySdk> tokenIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.identitySdkProvider = identitySdkProvider;
    this.userIdentitySdkProvider = userIdentitySdkProvider;
    this.tokenIdentitySdkProvider = tokenIdentitySdkProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.userLoginProcessProvider = userLoginProcessProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static entry point; wrapping the providers resolves none of them.
   */
  public static MembersInjector<MigrateIdentityUserOp> create(
      Provider<UacfIdentitySdk> identitySdkProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<UacfTokenIdentitySdk> tokenIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MigrateIdentityUserOp_MembersInjector(identitySdkProvider, userIdentitySdkProvider, tokenIdentitySdkProvider, rolloutManagerProvider, userLoginProcessProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MigrateIdentityUserOp instance) {
    injectIdentitySdk(instance, identitySdkProvider.get());
    injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
    injectTokenIdentitySdk(instance, tokenIdentitySdkProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    // Stored as the Provider itself, so no UserLoginProcess is obtained during injection, only
    // later when the op calls get().
    injectUserLoginProcessProvider(instance, userLoginProcessProvider);
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectIdentitySdk(MigrateIdentityUserOp instance,
      UacfIdentitySdk identitySdk) {
    // A direct field write with no null check, so a null from a provider is stored as is.
    instance.identitySdk = identitySdk;
  }

  public static void injectUserIdentitySdk(MigrateIdentityUserOp instance,
      UacfUserIdentitySdk userIdentitySdk) {
    instance.userIdentitySdk = userIdentitySdk;
  }

  public static void injectTokenIdentitySdk(MigrateIdentityUserOp instance,
      UacfTokenIdentitySdk tokenIdentitySdk) {
    instance.tokenIdentitySdk = tokenIdentitySdk;
  }

  public static void injectRolloutManager(MigrateIdentityUserOp instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectUserLoginProcessProvider(MigrateIdentityUserOp instance,
      Provider<UserLoginProcess> userLoginProcessProvider) {
    // Unlike the other setters, this one takes a Provider, mirroring the type of the op's field.
    instance.userLoginProcessProvider = userLoginProcessProvider;
  }

  public static void injectAnalyticsManager(MigrateIdentityUserOp instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
