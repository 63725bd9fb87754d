/*
 * Dagger factory that returns a BaseRecyclerAdapter whose image cache is already filled in. get()
 * builds the adapter through newInstance, which calls the no-argument constructor. It then asks
 * the provider for an ImageCache and assigns it through the members injector's static helper. The
 * provider is asked again on every get() call.
 */
package com.velvadex.android.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.common.ImageCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRecyclerAdapter_Factory<T extends RecyclerView.ViewHolder> implements Factory<BaseRecyclerAdapter<T>> {
  private final Provider<ImageCache> imageCacheProvider;

  private BaseRecyclerAdapter_Factory(Provider<ImageCache> imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public BaseRecyclerAdapter<T> get() {
    BaseRecyclerAdapter<T> instance = newInstance();
    BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    return instance;
  }

  /**
   * Static creation point; the constructor is private, so factories are only made here.
   */
  public static <T extends RecyclerView.ViewHolder> BaseRecyclerAdapter_Factory<T> create(
      Provider<ImageCache> imageCacheProvider) {
    return new BaseRecyclerAdapter_Factory<T>(imageCacheProvider);
  }

  public static <T extends RecyclerView.ViewHolder> BaseRecyclerAdapter<T> newInstance() {
    return new BaseRecyclerAdapter<T>();
  }
}
