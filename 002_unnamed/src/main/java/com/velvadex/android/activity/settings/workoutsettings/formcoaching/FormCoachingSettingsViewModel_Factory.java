package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingManager;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Creates FormCoachingSettingsViewModel through its constructor from five providers. Each provider
 * is asked once per get().
 */
public final class FormCoachingSettingsViewModel_Factory implements Factory {
  private final Provider2 formCoachingSettingsRepositoryProvider;

  private final Provider2 deviceManagerWrapperProvider;

  private final Provider2 formCoachingManagerProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 analyticsManagerProvider;

  private FormCoachingSettingsViewModel_Factory(
      Provider2 formCoachingSettingsRepositoryProvider,
      Provider2 deviceManagerWrapperProvider,
      Provider2 formCoachingManagerProvider,
      Provider2 userManagerProvider,
      Provider2 analyticsManagerProvider) {
    this.formCoachingSettingsRepositoryProvider = formCoachingSettingsRepositoryProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.formCoachingManagerProvider = formCoachingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FormCoachingSettingsViewModel get() {
    // The arguments are cast and passed in constructor order. Reordering the provider fields
    // without updating this call would pass the wrong object or fail the cast.
    return newInstance((FormCoachingSettingsRepository) formCoachingSettingsRepositoryProvider.get(), (DeviceManagerWrapper) deviceManagerWrapperProvider.get(), (FormCoachingManager) formCoachingManagerProvider.get(), (UserManager2) userManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get());
  }

  public static FormCoachingSettingsViewModel_Factory create(
      Provider2 formCoachingSettingsRepositoryProvider,
      Provider2 deviceManagerWrapperProvider,
      Provider2 formCoachingManagerProvider,
      Provider2 userManagerProvider,
      Provider2 analyticsManagerProvider) {
    return new FormCoachingSettingsViewModel_Factory(formCoachingSettingsRepositoryProvider, deviceManagerWrapperProvider, formCoachingManagerProvider, userManagerProvider, analyticsManagerProvider);
  }

  /**
   * Builds the ViewModel directly from instances already resolved, without going through any
   * provider.
   */
  public static FormCoachingSettingsViewModel newInstance(
      FormCoachingSettingsRepository formCoachingSettingsRepository,
      DeviceManagerWrapper deviceManagerWrapper, FormCoachingManager formCoachingManager,
      UserManager2 userManager, AnalyticsManager analyticsManager) {
    return new FormCoachingSettingsViewModel(formCoachingSettingsRepository, deviceManagerWrapper, formCoachingManager, userManager, analyticsManager);
  }
}
