/*
 * Dagger factory for ForceUpdate. create stores four providers, and each get asks every provider
 * for a value and passes the values to the ForceUpdate constructor through newInstance. The
 * factory itself keeps no other state.
 */
package com.velvadex.android.config;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.versionstatus.VersionStatusManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForceUpdate_Factory implements Factory<ForceUpdate> {
  private final Provider<Context> contextProvider;

  private final Provider<VersionStatusManager> versionStatusManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private ForceUpdate_Factory(Provider<Context> contextProvider,
      Provider<VersionStatusManager> versionStatusManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.versionStatusManagerProvider = versionStatusManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForceUpdate get() {
    // Calls all four providers on every get and always constructs a new ForceUpdate. Whether the
    // values are shared or fresh depends on each provider.
    return newInstance(contextProvider.get(), versionStatusManagerProvider.get(), rolloutManagerProvider.get(), dispatcherProvider.get());
  }

  public static ForceUpdate_Factory create(Provider<Context> contextProvider,
      Provider<VersionStatusManager> versionStatusManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new ForceUpdate_Factory(contextProvider, versionStatusManagerProvider, rolloutManagerProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds plain values build a ForceUpdate without providers. The
   * argument order matches the constructor.
   */
  public static ForceUpdate newInstance(Context context, VersionStatusManager versionStatusManager,
      RolloutManager rolloutManager, DispatcherProvider dispatcherProvider) {
    return new ForceUpdate(context, versionStatusManager, rolloutManager, dispatcherProvider);
  }
}
