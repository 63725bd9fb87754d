package com.velvadex.android.activity.challenge.challengehome.viewmodel;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.UacfSdkConfig;
import com.pelritor.workout.share.domain.usecase.BuildChallengeShareUrlUseCase;
import com.pelritor.workout.share.domain.usecase.ResolveChallengeHeadlineUseCase;

import unnamed.ChallengesManager;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.VersionGate;

/**
 * Builds a new ChallengeWebDetailViewModel on every get(). All seven providers are resolved again
 * each time, and none is cached here.
 */
public final class ChallengeWebDetailViewModel_Factory implements Factory {
  private final Provider2 challengesManagerProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 sdkConfigProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 versionGateProvider;

  private final Provider2 resolveChallengeHeadlineProvider;

  private final Provider2 buildChallengeShareUrlProvider;

  /**
   * Providers are stored without null checks. A null one fails only when get() calls it.
   */
  private ChallengeWebDetailViewModel_Factory(Provider2 challengesManagerProvider,
      Provider2 userManagerProvider, Provider2 sdkConfigProvider,
      Provider2 appConfigProvider, Provider2 versionGateProvider,
      Provider2 resolveChallengeHeadlineProvider,
      Provider2 buildChallengeShareUrlProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.versionGateProvider = versionGateProvider;
    this.resolveChallengeHeadlineProvider = resolveChallengeHeadlineProvider;
    this.buildChallengeShareUrlProvider = buildChallengeShareUrlProvider;
  }

  @Override
  public ChallengeWebDetailViewModel get() {
    // The casts are checked only at run time. A provider of the wrong type throws
    // ClassCastException here.
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UacfSdkConfig) sdkConfigProvider.get(), (AppConfig) appConfigProvider.get(), (VersionGate) versionGateProvider.get(), (ResolveChallengeHeadlineUseCase) resolveChallengeHeadlineProvider.get(), (BuildChallengeShareUrlUseCase) buildChallengeShareUrlProvider.get());
  }

  /**
   * All parameters share the type Provider2, so swapping two of them still compiles. The mismatch
   * surfaces only as a ClassCastException in get().
   */
  public static ChallengeWebDetailViewModel_Factory create(
      Provider2 challengesManagerProvider,
      Provider2 userManagerProvider, Provider2 sdkConfigProvider,
      Provider2 appConfigProvider, Provider2 versionGateProvider,
      Provider2 resolveChallengeHeadlineProvider,
      Provider2 buildChallengeShareUrlProvider) {
    return new ChallengeWebDetailViewModel_Factory(challengesManagerProvider, userManagerProvider, sdkConfigProvider, appConfigProvider, versionGateProvider, resolveChallengeHeadlineProvider, buildChallengeShareUrlProvider);
  }

  /**
   * Argument order follows the view model constructor. Both use cases have distinct types, so
   * swapping them would not compile.
   */
  public static ChallengeWebDetailViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager, UacfSdkConfig sdkConfig, AppConfig appConfig,
      VersionGate versionGate, ResolveChallengeHeadlineUseCase resolveChallengeHeadline,
      BuildChallengeShareUrlUseCase buildChallengeShareUrl) {
    return new ChallengeWebDetailViewModel(challengesManager, userManager, sdkConfig, appConfig, versionGate, resolveChallengeHeadline, buildChallengeShareUrl);
  }
}
