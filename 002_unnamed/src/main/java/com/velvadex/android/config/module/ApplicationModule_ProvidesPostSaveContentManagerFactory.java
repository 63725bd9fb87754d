/*
 * Builds the PostSaveContentManager by handing six dependencies to the ApplicationModule instance,
 * and returns the result only after a null check. A binding that yields null therefore fails here,
 * not later when the manager is first used.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.UserManager2;

public abstract class ApplicationModule_ProvidesPostSaveContentManagerFactory implements Factory {
  /**
   * Static, so callers supply both the module and every dependency; nothing is cached between
   * calls.
   */
  public static PostSaveContentManager providesPostSaveContentManager(ApplicationModule module,
      BaseApplication application, PostWorkoutContentManager postWorkoutContentManager,
      SelectedGearManager selectedGearManager, UserManager2 userManager,
      ChallengeInterstitialManager challengeInterstitialManager, GoogleAdsManager googleAdsManager) {
    PostSaveContentManager postSaveContentManager = module.providesPostSaveContentManager(application,
        postWorkoutContentManager, selectedGearManager, userManager, challengeInterstitialManager, googleAdsManager);
    // Preconditions.checkNotNull throws a NullPointerException when the module returns null; a
    // non-null manager passes through unchanged.
    Preconditions.checkNotNull(postSaveContentManager);
    return postSaveContentManager;
  }
}
