/*
 * Dagger members injector for ShoeConnectionDrawerController that assigns eight dependency fields
 * on an existing instance. create stores one provider per dependency. Later, injectMembers calls
 * get() on each provider and passes the result to a public static inject method that writes the
 * field directly. ShoeConnectionDrawerController_Factory.get calls the same static methods in the
 * same order after constructing the controller, so both paths set the fields identically. The
 * fields must be visible from this package for those direct writes to compile.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.ui.UIDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds provider fields, not values, so one injector serves any number of controllers and queries
 * the providers anew on each injectMembers call.
 */
public final class ShoeConnectionDrawerController_MembersInjector implements MembersInjector<ShoeConnectionDrawerController> {
  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerImplProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  private final Provider<UIDataEmitter> uiDataEmitterProvider;

  /**
   * Private, so instances come from create. Construction resolves no dependency.
   */
  private ShoeConnectionDrawerController_MembersInjector(Provider<ImageCache> imageCacheProvider,
      Provider<Context> contextProvider,
      Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerImplProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider) {
    this.imageCacheProvider = imageCacheProvider;
    this.contextProvider = contextProvider;
    this.atlasShoeHomeLoaderProvider = atlasShoeHomeLoaderProvider;
    this.atlasShoeManagerImplProvider = atlasShoeManagerImplProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
    this.uiDataEmitterProvider = uiDataEmitterProvider;
  }

  /**
   * Argument order must match the private constructor. Every argument is a javax.inject.Provider,
   * so only the differing generic types stop two arguments from being swapped.
   */
  public static MembersInjector<ShoeConnectionDrawerController> create(
      Provider<ImageCache> imageCacheProvider, Provider<Context> contextProvider,
      Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerImplProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider) {
    return new ShoeConnectionDrawerController_MembersInjector(imageCacheProvider, contextProvider, atlasShoeHomeLoaderProvider, atlasShoeManagerImplProvider, recordTimerProvider, analyticsManagerProvider, popupDataEmitterProvider, uiDataEmitterProvider);
  }

  /**
   * Each static inject method writes one field without a null check, so null is stored as given.
   * These methods are shared with ShoeConnectionDrawerController_Factory.get, so renaming one here
   * means updating that caller too.
   */
  public static void injectAnalyticsManager(ShoeConnectionDrawerController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAtlasShoeHomeLoader(ShoeConnectionDrawerController instance,
      AtlasShoeHomeLoaderImpl atlasShoeHomeLoader) {
    instance.atlasShoeHomeLoader = atlasShoeHomeLoader;
  }

  public static void injectAtlasShoeManagerImpl(ShoeConnectionDrawerController instance,
      AtlasShoeManagerImpl atlasShoeManagerImpl) {
    instance.atlasShoeManagerImpl = atlasShoeManagerImpl;
  }

  /**
   * Stores whatever Context the provider gave. Which Context that is depends on the binding, not
   * on this method.
   */
  public static void injectContext(ShoeConnectionDrawerController instance, Context context) {
    instance.context = context;
  }

  public static void injectImageCache(ShoeConnectionDrawerController instance,
      ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectPopupDataEmitter(ShoeConnectionDrawerController instance,
      PopupDataEmitter popupDataEmitter) {
    instance.popupDataEmitter = popupDataEmitter;
  }

  public static void injectRecordTimer(ShoeConnectionDrawerController instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectUiDataEmitter(ShoeConnectionDrawerController instance,
      UIDataEmitter uiDataEmitter) {
    instance.uiDataEmitter = uiDataEmitter;
  }

  /**
   * Used for controllers that already exist rather than ones built by the factory. It injects in
   * the same order as Factory.get. If a provider's get() throws, the earlier fields stay assigned
   * while the later ones keep their old values.
   */
  @Override
  public void injectMembers(ShoeConnectionDrawerController instance) {
    injectImageCache(instance, imageCacheProvider.get());
    injectContext(instance, contextProvider.get());
    injectAtlasShoeHomeLoader(instance, atlasShoeHomeLoaderProvider.get());
    injectAtlasShoeManagerImpl(instance, atlasShoeManagerImplProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    // This is the final write. When injectMembers returns normally, each of the eight fields holds
    // its provider's result.
    injectUiDataEmitter(instance, uiDataEmitterProvider.get());
  }
}
