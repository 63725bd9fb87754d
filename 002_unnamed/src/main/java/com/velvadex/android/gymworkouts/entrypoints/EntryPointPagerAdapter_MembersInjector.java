/*
 * Fills the Context and ImageCache fields of an EntryPointPagerAdapter that was built elsewhere.
 * injectMembers reads both stored providers, and EntryPointPagerAdapter_Factory calls the same two
 * static setters after construction.
 */
package com.velvadex.android.gymworkouts.entrypoints;

import android.content.Context;

import com.velvadex.android.common.ImageCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryPointPagerAdapter_MembersInjector implements MembersInjector<EntryPointPagerAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private EntryPointPagerAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<ImageCache> imageCacheProvider) {
    this.contextProvider = contextProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  public static MembersInjector<EntryPointPagerAdapter> create(Provider<Context> contextProvider,
      Provider<ImageCache> imageCacheProvider) {
    return new EntryPointPagerAdapter_MembersInjector(contextProvider, imageCacheProvider);
  }

  /**
   * Each call re-reads both providers and overwrites the two fields, context first.
   */
  @Override
  public void injectMembers(EntryPointPagerAdapter instance) {
    injectContext(instance, contextProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
  }

  /**
   * Direct assignment with no null check. The field must be reachable from this package.
   */
  public static void injectContext(EntryPointPagerAdapter instance, Context context) {
    instance.context = context;
  }

  /**
   * A second call replaces the cached reference and leaves the context untouched.
   */
  public static void injectImageCache(EntryPointPagerAdapter instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }
}
