package com.velvadex.android.ui.widget;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.ui.view.BaseRecyclerAdapter_MembersInjector;
import com.ua.zenvenix.Resource;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * T is unused by the injected type, which is always EntityListAdapter.
 */
public final class BaseEntityListAdapter_MembersInjector<T extends Resource> implements MembersInjector<EntityListAdapter> {
  private final Provider2<ImageCache> imageCacheProvider;

  private final Provider2<UaExceptionHandler> errorHandlerProvider;

  private BaseEntityListAdapter_MembersInjector(Provider2<ImageCache> imageCacheProvider,
      Provider2<UaExceptionHandler> errorHandlerProvider) {
    this.imageCacheProvider = imageCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(EntityListAdapter instance) {
    // Reuses the base adapter's injector for the inherited imageCache, then sets this adapter's
    // own errorHandler.
    BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static <T extends Resource> MembersInjector<EntityListAdapter> create(
      Provider2<ImageCache> imageCacheProvider, Provider2<UaExceptionHandler> errorHandlerProvider) {
    return new BaseEntityListAdapter_MembersInjector<T>(imageCacheProvider, errorHandlerProvider);
  }

  public static <T extends Resource> void injectErrorHandler(EntityListAdapter instance,
      UaExceptionHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
