/*
 * Builds EntryPointPagerAdapter objects by calling the no-argument constructor and then filling a
 * Context and an ImageCache through EntryPointPagerAdapter_MembersInjector. Each get() call
 * returns a new adapter and reads both providers once, context first.
 */
package com.velvadex.android.gymworkouts.entrypoints;

import android.content.Context;

import com.velvadex.android.common.ImageCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryPointPagerAdapter_Factory implements Factory<EntryPointPagerAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private EntryPointPagerAdapter_Factory(Provider<Context> contextProvider,
      Provider<ImageCache> imageCacheProvider) {
    this.contextProvider = contextProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public EntryPointPagerAdapter get() {
    // The constructor runs before either field is set, so it cannot rely on the context or the
    // image cache.
    EntryPointPagerAdapter instance = newInstance();
    EntryPointPagerAdapter_MembersInjector.injectContext(instance, contextProvider.get());
    EntryPointPagerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    return instance;
  }

  public static EntryPointPagerAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ImageCache> imageCacheProvider) {
    return new EntryPointPagerAdapter_Factory(contextProvider, imageCacheProvider);
  }

  public static EntryPointPagerAdapter newInstance() {
    return new EntryPointPagerAdapter();
  }
}
