package com.velvadex.android.record;

import com.velvadex.android.common.ImageCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the image cache; the static setter is shared with RecordPhotoAdapter_Factory.
 */
public final class RecordPhotoAdapter_MembersInjector implements MembersInjector<RecordPhotoAdapter> {
  private final Provider imageCacheProvider;

  private RecordPhotoAdapter_MembersInjector(Provider imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  public static MembersInjector<RecordPhotoAdapter> create(Provider imageCacheProvider) {
    return new RecordPhotoAdapter_MembersInjector(imageCacheProvider);
  }

  @Override
  public void injectMembers(RecordPhotoAdapter instance) {
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
  }

  /**
   * Writes the field directly with no null check.
   */
  public static void injectImageCache(RecordPhotoAdapter instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }
}
