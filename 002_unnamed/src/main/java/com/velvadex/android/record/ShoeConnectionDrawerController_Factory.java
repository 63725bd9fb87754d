/*
 * Dagger factory that builds a ShoeConnectionDrawerController in two steps: first the no-argument
 * constructor, then field injection. get() does not go through a
 * ShoeConnectionDrawerController_MembersInjector instance. Instead it calls that class's public
 * static inject methods directly, pulling one value from each of its eight stored providers. Each
 * get() call therefore creates a new controller and asks every provider once, in the same order
 * that injectMembers uses.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.ui.UIDataEmitter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Factory so a component can use it as a Provider of ShoeConnectionDrawerController.
 * The providers themselves are held, not their values, so nothing is resolved until get() runs.
 */
public final class ShoeConnectionDrawerController_Factory implements Factory<ShoeConnectionDrawerController> {
  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerImplProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  private final Provider<UIDataEmitter> uiDataEmitterProvider;

  /**
   * Private, so instances come only from create. It stores the eight providers without calling any
   * of them.
   */
  private ShoeConnectionDrawerController_Factory(Provider<ImageCache> imageCacheProvider,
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
   * Arguments go in the same order as the constructor; several share the Provider type, so a swap
   * would compile and inject the wrong dependency.
   */
  public static ShoeConnectionDrawerController_Factory create(
      Provider<ImageCache> imageCacheProvider, Provider<Context> contextProvider,
      Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerImplProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider) {
    return new ShoeConnectionDrawerController_Factory(imageCacheProvider, contextProvider, atlasShoeHomeLoaderProvider, atlasShoeManagerImplProvider, recordTimerProvider, analyticsManagerProvider, popupDataEmitterProvider, uiDataEmitterProvider);
  }

  /**
   * Returns a controller whose injected fields are all still at their defaults; they are filled
   * only by the inject calls in get() or by a members injector.
   */
  public static ShoeConnectionDrawerController newInstance() {
    return new ShoeConnectionDrawerController();
  }

  @Override
  public ShoeConnectionDrawerController get() {
    // Construction must come before injection because the dependencies are fields, not constructor
    // parameters.
    ShoeConnectionDrawerController instance = newInstance();
    ShoeConnectionDrawerController_MembersInjector.injectImageCache(instance,
            imageCacheProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectContext(instance, contextProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectAtlasShoeHomeLoader(instance, atlasShoeHomeLoaderProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectAtlasShoeManagerImpl(instance, atlasShoeManagerImplProvider.get());
    // The controller receives whatever RecordTimer this provider returns. Whether that instance is
    // shared with other objects depends on the binding behind the provider.
    ShoeConnectionDrawerController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    ShoeConnectionDrawerController_MembersInjector.injectUiDataEmitter(instance, uiDataEmitterProvider.get());
    // Returned only after all eight fields are assigned. If any provider's get() throws, the
    // method aborts before this line, so a partly injected controller is never returned.
    return instance;
  }
}
