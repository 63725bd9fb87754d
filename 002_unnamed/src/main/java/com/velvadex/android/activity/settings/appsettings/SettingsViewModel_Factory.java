/*
 * Builds SettingsViewModel objects from three stored providers. create only stores them, and each
 * get resolves the repository, record timer and user manager, casts them, and constructs a new
 * view model through newInstance.
 */
package com.velvadex.android.activity.settings.appsettings;

import com.velvadex.android.record.RecordTimer;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class SettingsViewModel_Factory implements Factory {
    private final Provider settingsRepoProvider;

    private final Provider recordTimerProvider;

    private final Provider userManagerProvider;

    private SettingsViewModel_Factory(Provider settingsRepoProvider,
            Provider recordTimerProvider, Provider userManagerProvider) {
        this.settingsRepoProvider=settingsRepoProvider;
        this.recordTimerProvider=recordTimerProvider;
        this.userManagerProvider=userManagerProvider;
    }

    /**
     * The results of the raw Providers are cast here, so a provider of the wrong type fails at
     * this point with ClassCastException. Nothing is cached, so every call yields a new
     * SettingsViewModel.
     */
    @Override
    public SettingsViewModel get() {
        return newInstance((SettingsRepository) settingsRepoProvider.get(), (RecordTimer) recordTimerProvider.get(), (UserManager2) userManagerProvider.get());
    }

    public static SettingsViewModel_Factory create(
            Provider settingsRepoProvider,
            Provider recordTimerProvider,
            Provider userManagerProvider) {
        return new SettingsViewModel_Factory(settingsRepoProvider, recordTimerProvider, userManagerProvider);
    }

    public static SettingsViewModel newInstance(SettingsRepository settingsRepo,
            RecordTimer recordTimer, UserManager2 userManager) {
        return new SettingsViewModel(settingsRepo, recordTimer, userManager);
    }
}
