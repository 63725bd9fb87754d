/*
 * Builds ChallengeWebDetailViewModel instances for Dagger from seven providers. They supply
 * challenge and user managers, SDK and app configuration, a social-sharing version gate, and two
 * use cases that resolve a challenge headline and build a share URL. create() stores the
 * providers. Each get() reads one value from every provider, casts it and forwards all seven, in
 * constructor order, through newInstance. The private constructor leaves create() as the only way
 * to build the factory.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.UacfSdkConfig;
import com.pelritor.workout.share.domain.usecase.BuildChallengeShareUrlUseCase;
import com.pelritor.workout.share.domain.usecase.ResolveChallengeHeadlineUseCase;

import unnamed.ChallengesManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;
import unnamed.SocialSharingVersionGate;

/**
 * The raw Provider fields carry no element type, so the casts in get() are the only check that
 * each provider holds what its field name says.
 */
public final class ChallengeWebDetailViewModel_Factory implements Factory {
  private final Provider challengesManagerProvider;

  private final Provider userManagerProvider;

  private final Provider sdkConfigProvider;

  private final Provider appConfigProvider;

  private final Provider versionGateProvider;

  private final Provider resolveChallengeHeadlineProvider;

  private final Provider buildChallengeShareUrlProvider;

  private ChallengeWebDetailViewModel_Factory(Provider challengesManagerProvider,
      Provider userManagerProvider, Provider sdkConfigProvider,
      Provider appConfigProvider, Provider versionGateProvider,
      Provider resolveChallengeHeadlineProvider,
      Provider buildChallengeShareUrlProvider) {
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
    // Builds a new view model on every call. The argument order here must match newInstance's
    // parameters, which in turn mirror the view model constructor.
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UacfSdkConfig) sdkConfigProvider.get(), (AppConfig) appConfigProvider.get(), (SocialSharingVersionGate) versionGateProvider.get(), (ResolveChallengeHeadlineUseCase) resolveChallengeHeadlineProvider.get(), (BuildChallengeShareUrlUseCase) buildChallengeShareUrlProvider.get());
  }

  /**
   * All parameters share the type Provider, so swapping two of them still compiles. The mismatch
   * surfaces only as a ClassCastException in get().
   */
  public static ChallengeWebDetailViewModel_Factory create(
      Provider challengesManagerProvider,
      Provider userManagerProvider, Provider sdkConfigProvider,
      Provider appConfigProvider, Provider versionGateProvider,
      Provider resolveChallengeHeadlineProvider,
      Provider buildChallengeShareUrlProvider) {
    return new ChallengeWebDetailViewModel_Factory(challengesManagerProvider, userManagerProvider, sdkConfigProvider, appConfigProvider, versionGateProvider, resolveChallengeHeadlineProvider, buildChallengeShareUrlProvider);
  }

  /**
   * Static entry that skips the providers when all seven dependencies are already in hand. It
   * passes them straight to the constructor without null checks.
   */
  public static ChallengeWebDetailViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager, UacfSdkConfig sdkConfig, AppConfig appConfig,
      SocialSharingVersionGate versionGate, ResolveChallengeHeadlineUseCase resolveChallengeHeadline,
      BuildChallengeShareUrlUseCase buildChallengeShareUrl) {
    return new ChallengeWebDetailViewModel(challengesManager, userManager, sdkConfig, appConfig, versionGate, resolveChallengeHeadline, buildChallengeShareUrl);
  }
}
