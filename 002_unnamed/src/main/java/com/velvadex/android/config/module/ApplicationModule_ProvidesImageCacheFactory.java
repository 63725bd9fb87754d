/*
 * Gets the ImageCache from ApplicationModule for the BaseApplication and refuses a null result.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesImageCacheFactory implements Factory<ImageCache> {
  public static ImageCache providesImageCache(ApplicationModule instance,
      BaseApplication baseApplication) {
    ImageCache provided = instance.providesImageCache(baseApplication);
    // A NullPointerException here means the module produced no cache.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
