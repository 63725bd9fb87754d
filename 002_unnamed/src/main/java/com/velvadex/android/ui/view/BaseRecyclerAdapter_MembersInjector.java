/*
 * Fills the injected imageCache field of an adapter that already exists. injectMembers asks the
 * provider for a cache and passes it to the static injectImageCache, which writes the field
 * directly. The adapter factory and the entity list adapter's injector also call that static
 * helper.
 */
package com.velvadex.android.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.common.ImageCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerAdapter_MembersInjector<T extends RecyclerView.ViewHolder> implements MembersInjector<BaseRecyclerAdapter<T>> {
  private final Provider<ImageCache> imageCacheProvider;

  private BaseRecyclerAdapter_MembersInjector(Provider<ImageCache> imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public void injectMembers(BaseRecyclerAdapter<T> instance) {
    injectImageCache(instance, imageCacheProvider.get());
  }

  public static <T extends RecyclerView.ViewHolder> MembersInjector<BaseRecyclerAdapter<T>> create(
      Provider<ImageCache> imageCacheProvider) {
    return new BaseRecyclerAdapter_MembersInjector<T>(imageCacheProvider);
  }

  /**
   * Overwrites any cache already set; the value is stored exactly as given.
   */
  public static <T extends RecyclerView.ViewHolder> void injectImageCache(BaseRecyclerAdapter<T> instance,
      ImageCache imageCache) {
    instance.imageCache = imageCache;
  }
}
