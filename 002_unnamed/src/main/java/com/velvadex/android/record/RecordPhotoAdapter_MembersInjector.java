/*
 * Sets the single imageCache field of an existing RecordPhotoAdapter from a Provider2 value;
 * injectImageCache() is static so RecordPhotoAdapter_Factory can call it without an injector
 * instance.
 */
package com.velvadex.android.record;

import com.velvadex.android.common.ImageCache;

import dagger.MembersInjector;

import unnamed.Provider2;

public final class RecordPhotoAdapter_MembersInjector implements MembersInjector<RecordPhotoAdapter> {
  private final Provider2 imageCacheProvider;

  private RecordPhotoAdapter_MembersInjector(Provider2 imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  public static MembersInjector<RecordPhotoAdapter> create(Provider2 imageCacheProvider) {
    return new RecordPhotoAdapter_MembersInjector(imageCacheProvider);
  }

  @Override
  public void injectMembers(RecordPhotoAdapter instance) {
    // The value is cast to ImageCache before storing; a null from the provider passes the cast and
    // is stored as is.
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
  }

  public static void injectImageCache(RecordPhotoAdapter instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }
}
