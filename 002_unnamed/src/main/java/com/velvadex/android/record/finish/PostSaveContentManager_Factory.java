/*
 * Builds PostSaveContentManager objects from six providers, two of which supply the
 * ChallengeInterstitialManager and GoogleAdsManager types from this package.
 * dagger.internal.Factory extends Provider, so the factories for those two types can be passed
 * here directly. One get call on this factory then triggers get on theirs, which builds their
 * dependencies as well. create stores the providers, get resolves them, and newInstance performs
 * the construction.
 */
package com.velvadex.android.record.finish;

import android.content.Context;

import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;

import unnamed.UserManager2;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Raw Factory type: code that holds this object through that interface gets Object from get and
 * must cast it to PostSaveContentManager.
 */
public final class PostSaveContentManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider postWorkoutContentManagerProvider;

  private final Provider selectedGearManagerProvider;

  private final Provider userManagerProvider;

  private final Provider challengeInterstitialManagerProvider;

  private final Provider googleAdsManagerProvider;

  private PostSaveContentManager_Factory(Provider contextProvider, Provider postWorkoutContentManagerProvider, Provider selectedGearManagerProvider, Provider userManagerProvider, Provider challengeInterstitialManagerProvider, Provider googleAdsManagerProvider) {
    this.contextProvider = contextProvider;
    this.postWorkoutContentManagerProvider = postWorkoutContentManagerProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.challengeInterstitialManagerProvider = challengeInterstitialManagerProvider;
    this.googleAdsManagerProvider = googleAdsManagerProvider;
  }

  @Override
  public PostSaveContentManager get() {
    // Arguments are evaluated left to right, so the challenge and ads managers are requested after
    // the context, content, gear and user providers. A failure in an earlier provider means the
    // later ones are never asked.
    return newInstance((Context) contextProvider.get(), (PostWorkoutContentManager) postWorkoutContentManagerProvider.get(), (SelectedGearManager) selectedGearManagerProvider.get(), (UserManager2) userManagerProvider.get(), (ChallengeInterstitialManager) challengeInterstitialManagerProvider.get(), (GoogleAdsManager) googleAdsManagerProvider.get());
  }

  /**
   * No provider is touched here. The six must be passed in the constructor's order, since their
   * raw types let a swap compile.
   */
  public static PostSaveContentManager_Factory create(Provider contextProvider, Provider postWorkoutContentManagerProvider, Provider selectedGearManagerProvider, Provider userManagerProvider, Provider challengeInterstitialManagerProvider, Provider googleAdsManagerProvider) {
    return new PostSaveContentManager_Factory(contextProvider, postWorkoutContentManagerProvider, selectedGearManagerProvider, userManagerProvider, challengeInterstitialManagerProvider, googleAdsManagerProvider);
  }

  /**
   * Proxies {@link com.velvadex.android.record.finish.PostSaveContentManager#PostSaveContentManager(Context, PostWorkoutContentManager, SelectedGearManager, UserManager2, ChallengeInterstitialManager, GoogleAdsManager)}
   */
  public static PostSaveContentManager newInstance(Context context, PostWorkoutContentManager postWorkoutContentManager, SelectedGearManager selectedGearManager, UserManager2 userManager2, ChallengeInterstitialManager challengeInterstitialManager, GoogleAdsManager googleAdsManager) {
    // Any caller can construct the manager through this method with values it already holds,
    // bypassing every provider.
    return new PostSaveContentManager(context, postWorkoutContentManager, selectedGearManager, userManager2, challengeInterstitialManager, googleAdsManager);
  }
}
