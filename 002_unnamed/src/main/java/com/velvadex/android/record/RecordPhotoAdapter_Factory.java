package com.velvadex.android.record;

import com.velvadex.android.common.ImageCache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * One dependency, so get() makes a single provider call after construction.
 */
public final class RecordPhotoAdapter_Factory implements Factory {
  private final Provider imageCacheProvider;

  private RecordPhotoAdapter_Factory(Provider imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public RecordPhotoAdapter get() {
    // The image cache is set after construction, so the RecordPhotoAdapter constructor must not
    // touch it.
    RecordPhotoAdapter instance = newInstance();
    RecordPhotoAdapter_MembersInjector.injectImageCache(
        instance, (ImageCache) imageCacheProvider.get());
    return instance;
  }

  public static RecordPhotoAdapter_Factory create(Provider imageCacheProvider) {
    return new RecordPhotoAdapter_Factory(imageCacheProvider);
  }

  public static RecordPhotoAdapter newInstance() {
    return new RecordPhotoAdapter();
  }
}
