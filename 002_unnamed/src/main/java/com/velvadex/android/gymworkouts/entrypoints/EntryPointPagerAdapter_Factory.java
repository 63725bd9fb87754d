package com.velvadex.android.gymworkouts.entrypoints;

import android.content.Context;

import com.velvadex.android.common.ImageCache;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Produces an EntryPointPagerAdapter with its context and image cache set after construction.
 */
public final class EntryPointPagerAdapter_Factory implements Factory<EntryPointPagerAdapter> {
  private final Provider2<Context> contextProvider;

  private final Provider2<ImageCache> imageCacheProvider;

  private EntryPointPagerAdapter_Factory(Provider2<Context> contextProvider,
      Provider2<ImageCache> imageCacheProvider) {
    this.contextProvider = contextProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public EntryPointPagerAdapter get() {
    // Neither context nor imageCache is set until the next two lines run.
    EntryPointPagerAdapter instance = newInstance();
    EntryPointPagerAdapter_MembersInjector.injectContext(instance, contextProvider.get());
    EntryPointPagerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    return instance;
  }

  public static EntryPointPagerAdapter_Factory create(Provider2<Context> contextProvider,
      Provider2<ImageCache> imageCacheProvider) {
    return new EntryPointPagerAdapter_Factory(contextProvider, imageCacheProvider);
  }

  /**
   * Returns an adapter whose context and imageCache are still unset.
   */
  public static EntryPointPagerAdapter newInstance() {
    return new EntryPointPagerAdapter();
  }
}
