/*
 * Builds ready-to-use MigrateIdentityUserOp instances for the Dagger graph. The factory holds one
 * Provider per injected field. Each get() creates a new op with the no-argument constructor and
 * then fills its fields through the static setters of MigrateIdentityUserOp_MembersInjector. Five
 * dependencies are resolved to objects at build time. The UserLoginProcess Provider itself is
 * handed over, so the op obtains a login process only when it asks for one.
 */
package com.velvadex.android.sync.engine.operation;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.rollout.RolloutManager;
import com.fennora.identity.sdk.UacfIdentitySdk;

import dagger.internal.Factory;

import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;

import javax.inject.Provider;

public final class MigrateIdentityUserOp_Factory implements Factory<MigrateIdentityUserOp> {
  /**
   * Providers are stored rather than their values, so each get() asks them again. Whether that
   * yields a shared object or a new one depends on how each provider is bound.
   */
  private final Provider<UacfIdentitySdk> identitySdkProvider;

  private final Provider<UacfUserIdentitySdk> userIdentitySdkProvider;

  private final Provider<UacfTokenIdentitySdk> tokenIdentitySdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<UserLoginProcess> userLoginProcessProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MigrateIdentityUserOp_Factory(Provider<UacfIdentitySdk> identitySdkProvider,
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

  @Override
  public MigrateIdentityUserOp get() {
    // Returns a new op on every call; this factory keeps no cached instance.
    return provideInstance(identitySdkProvider, userIdentitySdkProvider, tokenIdentitySdkProvider, rolloutManagerProvider, userLoginProcessProvider, analyticsManagerProvider);
  }

  public static MigrateIdentityUserOp provideInstance(
      Provider<UacfIdentitySdk> identitySdkProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<UacfTokenIdentitySdk> tokenIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Construction comes first because the fields are set on the existing object; the constructor
    // takes no arguments and sets nothing.
    MigrateIdentityUserOp instance = new MigrateIdentityUserOp();
    MigrateIdentityUserOp_MembersInjector.injectIdentitySdk(instance, identitySdkProvider.get());
    MigrateIdentityUserOp_MembersInjector.injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
    MigrateIdentityUserOp_MembersInjector.injectTokenIdentitySdk(instance, tokenIdentitySdkProvider.get());
    MigrateIdentityUserOp_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    // Passes the Provider unresolved, matching the op's Provider<UserLoginProcess> field, so no
    // UserLoginProcess is created here. The op calls get() only inside sync, when one of its two
    // migration branches is chosen.
    MigrateIdentityUserOp_MembersInjector.injectUserLoginProcessProvider(instance, userLoginProcessProvider);
    MigrateIdentityUserOp_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static MigrateIdentityUserOp_Factory create(
      Provider<UacfIdentitySdk> identitySdkProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<UacfTokenIdentitySdk> tokenIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Static entry point that wraps the six providers without calling any of them.
    return new MigrateIdentityUserOp_Factory(identitySdkProvider, userIdentitySdkProvider, tokenIdentitySdkProvider, rolloutManagerProvider, userLoginProcessProvider, analyticsManagerProvider);
  }

  public static MigrateIdentityUserOp newMigrateIdentityUserOp() {
    // Creates an op without injection, so every injected field stays null until it is set through
    // MigrateIdentityUserOp_MembersInjector.
    return new MigrateIdentityUserOp();
  }
}
