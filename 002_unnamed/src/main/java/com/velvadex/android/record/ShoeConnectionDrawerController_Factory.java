package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.ui.UIDataEmitter;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Dagger factory for ShoeConnectionDrawerController that builds the object with its no-argument
 * constructor and then sets its fields, rather than passing them to the constructor.
 */
public final class ShoeConnectionDrawerController_Factory implements Factory<ShoeConnectionDrawerController> {
  private final Provider2<ImageCache> imageCacheProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider;

  private final Provider2<AtlasShoeManagerImpl> atlasShoeManagerImplProvider;

  /**
   * RecordTimer is requested through a provider, so a new or shared timer depends on how
   * RecordTimer is bound; the controller does not own its lifetime.
   */
  private final Provider2<RecordTimer> recordTimerProvider;

  private final Provider2<AnalyticsManager> analyticsManagerProvider;

  private final Provider2<PopupDataEmitter> popupDataEmitterProvider;

  private final Provider2<UIDataEmitter> uiDataEmitterProvider;

  private ShoeConnectionDrawerController_Factory(Provider2<ImageCache> imageCacheProvider,
      Provider2<Context> contextProvider,
      Provider2<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider2<AtlasShoeManagerImpl> atlasShoeManagerImplProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<PopupDataEmitter> popupDataEmitterProvider,
      Provider2<UIDataEmitter> uiDataEmitterProvider) {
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
   * Arguments go in the same order as the constructor; several share the Provider2 type, so a swap
   * would compile and inject the wrong dependency.
   */
  public static ShoeConnectionDrawerController_Factory create(
      Provider2<ImageCache> imageCacheProvider, Provider2<Context> contextProvider,
      Provider2<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider2<AtlasShoeManagerImpl> atlasShoeManagerImplProvider,
      Provider2<RecordTimer> recordTimerProvider, Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<PopupDataEmitter> popupDataEmitterProvider,
      Provider2<UIDataEmitter> uiDataEmitterProvider) {
    return new ShoeConnectionDrawerController_Factory(imageCacheProvider, contextProvider, atlasShoeHomeLoaderProvider, atlasShoeManagerImplProvider, recordTimerProvider, analyticsManagerProvider, popupDataEmitterProvider, uiDataEmitterProvider);
  }

  /**
   * Builds a bare instance with every injected field still unset; callers using this directly must
   * inject the fields themselves before use.
   */
  public static ShoeConnectionDrawerController newInstance() {
    return new ShoeConnectionDrawerController();
  }

  /**
   * Each call returns a fresh controller and calls get() on every provider once, so scoped
   * dependencies may be shared across controllers while the controllers are not.
   */
  @Override
  public ShoeConnectionDrawerController get() {
    ShoeConnectionDrawerController instance = newInstance();
    // Field injection reuses the members injector's static methods so both paths write the same
    // fields in the same way.
    ShoeConnectionDrawerController_MembersInjector.injectImageCache(instance,
            imageCacheProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectContext(instance, contextProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectAtlasShoeHomeLoader(instance, atlasShoeHomeLoaderProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectAtlasShoeManagerImpl(instance, atlasShoeManagerImplProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectUiDataEmitter(instance, uiDataEmitterProvider.get());
    return instance;
  }
}
