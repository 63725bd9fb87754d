/*
 * Builds SettingsViewModel instances for Dagger. The constructor stores one provider per
 * dependency, get() resolves each provider and passes the results to newInstance, and create is
 * the static entry point that wraps the three providers in a factory.
 */
package com.velvadex.android.activity.settings.viewmodel;

import com.velvadex.android.activity.settings.SettingsRepository;
import com.velvadex.android.record.RecordTimer;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<UserManager> userManagerProvider;

  public SettingsViewModel_Factory(Provider<SettingsRepository> settingsRepoProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<UserManager> userManagerProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are asked again on every call, so whether two view models share a repository,
    // timer or user manager depends on how those providers are scoped, not on this factory.
    return newInstance(settingsRepoProvider.get(), recordTimerProvider.get(), userManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsRepository> settingsRepoProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<UserManager> userManagerProvider) {
    return new SettingsViewModel_Factory(settingsRepoProvider, recordTimerProvider, userManagerProvider);
  }

  /**
   * Takes already resolved dependencies in constructor order, so a view model can be built without
   * any providers.
   */
  public static SettingsViewModel newInstance(SettingsRepository settingsRepo,
      RecordTimer recordTimer, UserManager userManager) {
    return new SettingsViewModel(settingsRepo, recordTimer, userManager);
  }
}
