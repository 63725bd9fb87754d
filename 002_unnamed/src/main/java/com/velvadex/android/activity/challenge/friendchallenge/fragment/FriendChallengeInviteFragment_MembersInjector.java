/*
 * Fills the dependency fields of a FriendChallengeInviteFragment from eight providers held by this
 * injector. The constructor or create stores the providers, and injectMembers later calls get() on
 * each one and writes the result into the fragment. Six values go through
 * BaseFragment_MembersInjector, which owns the base-class fields, and the last two are set by this
 * class's own static helpers. Beyond the providers no state is kept between calls, so one injector
 * can be applied to many fragments.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.jalriro.api.challenges.ChallengesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendChallengeInviteFragment_MembersInjector implements MembersInjector<FriendChallengeInviteFragment> {
  // Providers are kept instead of resolved values, so every injectMembers call asks each provider
  // again; whether that yields a new or a shared object is up to the provider.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<ChallengesManager> challengesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  // Stores the eight providers unchanged; no provider is called until injectMembers runs.
  public FriendChallengeInviteFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ChallengesManager> challengesManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Static factory equivalent to the constructor, passing the providers through in the same order.
  public static MembersInjector<FriendChallengeInviteFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ChallengesManager> challengesManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new FriendChallengeInviteFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, challengesManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(FriendChallengeInviteFragment instance) {
    // The six base-fragment fields are filled first through BaseFragment_MembersInjector's static
    // setters, in a fixed order, with one get() per provider per injection.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // The two fields declared by this fragment come last, through the static helpers below.
    injectChallengesManager(instance, challengesManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeInviteFragment.challengesManager")
  public static void injectChallengesManager(FriendChallengeInviteFragment instance,
      ChallengesManager challengesManager) {
    // Writes the field directly, so challengesManager must stay visible to this class within the
    // same package; making it private or renaming it breaks this assignment and the field name in
    // the annotation above.
    instance.challengesManager = challengesManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeInviteFragment.userManager")
  public static void injectUserManager(FriendChallengeInviteFragment instance,
      UserManager userManager) {
    // Same direct assignment as for challengesManager; whatever the provider returned is stored
    // without checks.
    instance.userManager = userManager;
  }
}
