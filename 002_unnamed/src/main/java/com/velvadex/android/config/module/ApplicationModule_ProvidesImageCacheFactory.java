package com.velvadex.android.config.module;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.BaseApplication;

import unnamed.Factory;
import unnamed.SharedUtils;

/**
 * Builds the ImageCache from the BaseApplication and never returns null.
 */
public abstract class ApplicationModule_ProvidesImageCacheFactory implements Factory<ImageCache> {
  public static ImageCache providesImageCache(ApplicationModule instance,
      BaseApplication baseApplication) {
    ImageCache provided = instance.providesImageCache(baseApplication);
    // A null result fails here, where it was created.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
