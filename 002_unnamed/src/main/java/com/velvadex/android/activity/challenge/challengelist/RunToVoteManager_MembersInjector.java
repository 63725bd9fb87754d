/*
 * Sets the appContext field of a RunToVoteManager from a provider. It does this either through
 * injectMembers or through the static injectAppContext that the factory uses. The field is written
 * directly, so it has to be visible within this package.
 */
package com.velvadex.android.activity.challenge.challengelist;

import com.velvadex.android.config.BaseApplication;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RunToVoteManager_MembersInjector implements MembersInjector<RunToVoteManager> {
  private final Provider<BaseApplication> appContextProvider;

  public RunToVoteManager_MembersInjector(Provider<BaseApplication> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<RunToVoteManager> create(
      Provider<BaseApplication> appContextProvider) {
    return new RunToVoteManager_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(RunToVoteManager instance) {
    // Calls the provider on every injection, so the value the instance gets depends on that
    // provider's scope.
    injectAppContext(instance, appContextProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.activity.challenge.challengelist.RunToVoteManager.appContext")
  public static void injectAppContext(RunToVoteManager instance, BaseApplication appContext) {
    instance.appContext = appContext;
  }
}
