/*
 * Creates a RecordPhotoAdapter with its no-argument constructor, then sets its image cache from a
 * Provider2 through the static setter of RecordPhotoAdapter_MembersInjector; create() is the only
 * way to obtain the factory.
 */
package com.velvadex.android.record;

import com.velvadex.android.common.ImageCache;

import unnamed.Factory;
import unnamed.Provider2;

public final class RecordPhotoAdapter_Factory implements Factory {
  private final Provider2 imageCacheProvider;

  private RecordPhotoAdapter_Factory(Provider2 imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  /**
   * Each call fetches a new value from the Provider2 and casts it to ImageCache.
   */
  @Override
  public RecordPhotoAdapter get() {
    RecordPhotoAdapter instance = newInstance();
    RecordPhotoAdapter_MembersInjector.injectImageCache(
        instance, (ImageCache) imageCacheProvider.get());
    return instance;
  }

  public static RecordPhotoAdapter_Factory create(Provider2 imageCacheProvider) {
    return new RecordPhotoAdapter_Factory(imageCacheProvider);
  }

  public static RecordPhotoAdapter newInstance() {
    return new RecordPhotoAdapter();
  }
}
