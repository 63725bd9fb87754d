/*
 * Builds ChallengeInterstitialManager objects for Dagger by taking one value from each of six
 * stored providers and passing the values to the manager's constructor. create wraps the
 * providers, get resolves them in the constructor's argument order, and newInstance does the
 * construction. Callers that already hold the six values can call newInstance and skip the
 * providers.
 */
package com.velvadex.android.record.finish;

import android.content.Context;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppFlavorProvider;

import unnamed.ChallengesManager;
import unnamed.DispatcherProvider;
import unnamed.UserManager2;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChallengeInterstitialManager_Factory implements Factory<ChallengeInterstitialManager> {
  /**
   * The providers are held as raw types and get casts each result. A provider that yields the
   * wrong type fails with ClassCastException only when get runs, not when the factory is built.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider challengesManagerProvider;

  private final Provider imageCacheProvider;

  private final Provider dispatcherProvider;

  private final Provider appFlavorProvider;

  private ChallengeInterstitialManager_Factory(Provider contextProvider, Provider userManagerProvider, Provider challengesManagerProvider, Provider imageCacheProvider, Provider dispatcherProvider, Provider appFlavorProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.challengesManagerProvider = challengesManagerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  /**
   * Each call asks every provider again. Whether that yields fresh or shared objects depends on
   * how each provider was bound, not on this class.
   */
  @Override
  public ChallengeInterstitialManager get() {
    return newInstance((Context) contextProvider.get(), (UserManager2) userManagerProvider.get(), (ChallengesManager) challengesManagerProvider.get(), (ImageCache) imageCacheProvider.get(), (DispatcherProvider) dispatcherProvider.get(), (AppFlavorProvider) appFlavorProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. No provider is
   * called until get.
   */
  public static ChallengeInterstitialManager_Factory create(Provider contextProvider, Provider userManagerProvider, Provider challengesManagerProvider, Provider imageCacheProvider, Provider dispatcherProvider, Provider appFlavorProvider) {
    return new ChallengeInterstitialManager_Factory(contextProvider, userManagerProvider, challengesManagerProvider, imageCacheProvider, dispatcherProvider, appFlavorProvider);
  }

  /**
   * Proxies {@link com.velvadex.android.record.finish.ChallengeInterstitialManager#ChallengeInterstitialManager(Context, UserManager2, ChallengesManager, ImageCache, DispatcherProvider, AppFlavorProvider)}
   */
  public static ChallengeInterstitialManager newInstance(Context context, UserManager2 userManager2, ChallengesManager challengesManager, ImageCache imageCache, DispatcherProvider dispatcherProvider, AppFlavorProvider appFlavorProvider) {
    return new ChallengeInterstitialManager(context, userManager2, challengesManager, imageCache, dispatcherProvider, appFlavorProvider);
  }
}
