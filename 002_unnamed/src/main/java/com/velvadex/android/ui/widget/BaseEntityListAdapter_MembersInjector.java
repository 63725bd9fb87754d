/*
 * Dagger members injector for BaseEntityListAdapter that fills two fields: the image cache
 * inherited from BaseRecyclerAdapter and an error handler. injectMembers reuses
 * BaseRecyclerAdapter_MembersInjector.injectImageCache for the inherited field, then writes the
 * handler through injectErrorHandler. It asks each provider for a value on every call.
 */
package com.velvadex.android.ui.widget;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.ui.view.BaseRecyclerAdapter_MembersInjector;
import com.ua.zenvenix.Resource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEntityListAdapter_MembersInjector<T extends Resource> implements MembersInjector<BaseEntityListAdapter<T>> {
  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<UaExceptionHandler> errorHandlerProvider;

  private BaseEntityListAdapter_MembersInjector(Provider<ImageCache> imageCacheProvider,
      Provider<UaExceptionHandler> errorHandlerProvider) {
    this.imageCacheProvider = imageCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(BaseEntityListAdapter<T> instance) {
    // The inherited cache is filled before the subclass's own error handler.
    BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static creation point; the constructor is private.
   */
  public static <T extends Resource> MembersInjector<BaseEntityListAdapter<T>> create(
      Provider<ImageCache> imageCacheProvider, Provider<UaExceptionHandler> errorHandlerProvider) {
    return new BaseEntityListAdapter_MembersInjector<T>(imageCacheProvider, errorHandlerProvider);
  }

  /**
   * Assigns the adapter's errorHandler field directly, replacing any value already there.
   */
  public static <T extends Resource> void injectErrorHandler(BaseEntityListAdapter<T> instance,
      UaExceptionHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
