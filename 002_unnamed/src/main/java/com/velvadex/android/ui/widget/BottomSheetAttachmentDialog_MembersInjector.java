/*
 * Dagger members injector that fills six fields of a BottomSheetAttachmentDialog. Five are
 * inherited from BaseDialogFragment and are written through that class's static injector helpers;
 * the sixth is the dialog's own cameraManager. Each injectMembers call asks every provider for a
 * value, so provider scoping decides whether instances are shared. The constructor is private, so
 * create is the way to build one.
 */
package com.velvadex.android.ui.widget;

import android.view.LayoutInflater;

import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseDialogFragment_MembersInjector;
import com.velvadex.android.record.CameraManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetAttachmentDialog_MembersInjector implements MembersInjector<BottomSheetAttachmentDialog> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<CameraManager> cameraManagerProvider;

  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  private BottomSheetAttachmentDialog_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<CameraManager> cameraManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
  }

  @Override
  public void injectMembers(BottomSheetAttachmentDialog instance) {
    // Inherited fields are filled first, in this order: app context, analytics, config, inflater,
    // progress controller. The dialog's camera manager comes after them.
    BaseDialogFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
  }

  public static MembersInjector<BottomSheetAttachmentDialog> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<CameraManager> cameraManagerProvider) {
    return new BottomSheetAttachmentDialog_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, cameraManagerProvider);
  }

  /**
   * Writes the dialog's cameraManager field directly; the dialog uses it only in
   * startCameraCaptureIntentForResult.
   */
  public static void injectCameraManager(BottomSheetAttachmentDialog instance,
      CameraManager cameraManager) {
    instance.cameraManager = cameraManager;
  }
}
