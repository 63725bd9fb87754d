/*
 * Fills the dependency fields of an AddPhotosDialog from six providers captured when the injector
 * is built. create builds the injector. injectMembers then pulls one value from each provider,
 * hands five of them to the base-dialog setters and assigns the camera manager directly. The
 * providers are kept, not their values, so every injectMembers call asks each provider again.
 */
package com.velvadex.android.record.finish.dialog;

import android.view.LayoutInflater;

import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseDialogFragment_MembersInjector;
import com.velvadex.android.record.CameraManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPhotosDialog_MembersInjector implements MembersInjector<AddPhotosDialog> {
  /**
   * Typed as the application class rather than a plain Context; its value is stored by the
   * base-dialog setter as the app context.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<CameraManager> cameraManagerProvider;

  /**
   * Reached only through create. No argument is checked, so a null provider fails with a
   * NullPointerException only when injectMembers calls get() on it.
   */
  private AddPhotosDialog_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<CameraManager> cameraManagerProvider) {
    // Only stores references; no provider is called here, so building the injector creates none of
    // the dependencies.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
  }

  public static MembersInjector<AddPhotosDialog> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<CameraManager> cameraManagerProvider) {
    return new AddPhotosDialog_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, cameraManagerProvider);
  }

  @Override
  public void injectMembers(AddPhotosDialog instance) {
    BaseDialogFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
  }

  /**
   * Public and static so a dialog's field can be set without an injector instance; the value is
   * stored as given, null included.
   */
  public static void injectCameraManager(AddPhotosDialog instance, CameraManager cameraManager) {
    instance.cameraManager = cameraManager;
  }
}
