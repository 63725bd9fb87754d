/*
 * Supplies FormCoachingSettingsViewModel instances through constructor injection. The factory
 * holds five providers. Each get() call pulls one value from every provider and passes them in a
 * fixed order to newInstance, which calls the view model's constructor.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FormCoachingSettingsViewModel_Factory implements Factory {
  /**
   * Providers are stored untyped; only the casts in get() enforce their expected types.
   */
  private final Provider formCoachingSettingsRepositoryProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider formCoachingManagerProvider;

  private final Provider userManagerProvider;

  private final Provider analyticsManagerProvider;

  /**
   * Private; instances come only from create().
   */
  private FormCoachingSettingsViewModel_Factory(
      Provider formCoachingSettingsRepositoryProvider,
      Provider deviceManagerWrapperProvider,
      Provider formCoachingManagerProvider,
      Provider userManagerProvider,
      Provider analyticsManagerProvider) {
    this.formCoachingSettingsRepositoryProvider = formCoachingSettingsRepositoryProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.formCoachingManagerProvider = formCoachingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FormCoachingSettingsViewModel get() {
    // Java evaluates the arguments left to right, so the repository is obtained first and the
    // analytics manager last. Each raw value is cast, and a wrong type throws ClassCastException
    // before the constructor runs.
    return newInstance((FormCoachingSettingsRepository) formCoachingSettingsRepositoryProvider.get(), (DeviceManagerWrapper) deviceManagerWrapperProvider.get(), (FormCoachingManager) formCoachingManagerProvider.get(), (UserManager2) userManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get());
  }

  public static FormCoachingSettingsViewModel_Factory create(
      Provider formCoachingSettingsRepositoryProvider,
      Provider deviceManagerWrapperProvider,
      Provider formCoachingManagerProvider,
      Provider userManagerProvider,
      Provider analyticsManagerProvider) {
    return new FormCoachingSettingsViewModel_Factory(formCoachingSettingsRepositoryProvider, deviceManagerWrapperProvider, formCoachingManagerProvider, userManagerProvider, analyticsManagerProvider);
  }

  /**
   * Direct construction path that skips providers. The argument order must match the view model
   * constructor, and get() relies on this same order.
   */
  public static FormCoachingSettingsViewModel newInstance(
      FormCoachingSettingsRepository formCoachingSettingsRepository,
      DeviceManagerWrapper deviceManagerWrapper, FormCoachingManager formCoachingManager,
      UserManager2 userManager, AnalyticsManager analyticsManager) {
    return new FormCoachingSettingsViewModel(formCoachingSettingsRepository, deviceManagerWrapper, formCoachingManager, userManager, analyticsManager);
  }
}
