/*
 * Creates a RunToVoteManager for Dagger with its no-argument constructor, then sets its
 * application context field from the provider. Each get() returns a new instance.
 */
package com.velvadex.android.activity.challenge.challengelist;

import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RunToVoteManager_Factory implements Factory<RunToVoteManager> {
  private final Provider<BaseApplication> appContextProvider;

  public RunToVoteManager_Factory(Provider<BaseApplication> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RunToVoteManager get() {
    RunToVoteManager instance = newInstance();
    RunToVoteManager_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static RunToVoteManager_Factory create(Provider<BaseApplication> appContextProvider) {
    return new RunToVoteManager_Factory(appContextProvider);
  }

  /**
   * Returns an instance whose appContext is still unset.
   */
  public static RunToVoteManager newInstance() {
    return new RunToVoteManager();
  }
}
