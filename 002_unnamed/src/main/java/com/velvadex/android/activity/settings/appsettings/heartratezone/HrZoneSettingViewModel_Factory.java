/*
 * Builds HrZoneSettingViewModel objects from five stored Provider2 instances. create only stores
 * the providers. Each get resolves all five and casts them to SettingsRepository, UserManager2,
 * HeartRateZonesManager, UaExceptionHandler and HrZonesSettingsStorage. It then passes them to
 * newInstance, which always constructs a new view model.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone;

import com.velvadex.android.activity.settings.appsettings.SettingsRepository;
import com.velvadex.android.common.UaExceptionHandler;

import unnamed.Factory;
import unnamed.HeartRateZonesManager;
import unnamed.HrZonesSettingsStorage;
import unnamed.Provider2;
import unnamed.UserManager2;

public final class HrZoneSettingViewModel_Factory implements Factory {
    /**
     * The results of get are cast, so those casts are the only type check. Swapping two arguments
     * in create still compiles and later fails with ClassCastException.
     */
    private final Provider2 settingsRepositoryProvider;

    private final Provider2 userManagerProvider;

    private final Provider2 heartRateZonesManagerProvider;

    private final Provider2 exceptionHandlerProvider;

    private final Provider2 hrZonesSettingsStorageProvider;

    private HrZoneSettingViewModel_Factory(Provider2 settingsRepositoryProvider,
            Provider2 userManagerProvider,
            Provider2 heartRateZonesManagerProvider,
            Provider2 exceptionHandlerProvider,
            Provider2 hrZonesSettingsStorageProvider) {
        this.settingsRepositoryProvider=settingsRepositoryProvider;
        this.userManagerProvider=userManagerProvider;
        this.heartRateZonesManagerProvider=heartRateZonesManagerProvider;
        this.exceptionHandlerProvider=exceptionHandlerProvider;
        this.hrZonesSettingsStorageProvider=hrZonesSettingsStorageProvider;
    }

    /**
     * Resolves every provider on each call in the constructor's parameter order. Null results pass
     * through unchecked, and no instance is reused between calls.
     */
    @Override
    public HrZoneSettingViewModel get() {
        return newInstance((SettingsRepository) settingsRepositoryProvider.get(), (UserManager2) userManagerProvider.get(), (HeartRateZonesManager) heartRateZonesManagerProvider.get(), (UaExceptionHandler) exceptionHandlerProvider.get(), (HrZonesSettingsStorage) hrZonesSettingsStorageProvider.get());
    }

    public static HrZoneSettingViewModel_Factory create(
            Provider2 settingsRepositoryProvider,
            Provider2 userManagerProvider,
            Provider2 heartRateZonesManagerProvider,
            Provider2 exceptionHandlerProvider,
            Provider2 hrZonesSettingsStorageProvider) {
        return new HrZoneSettingViewModel_Factory(settingsRepositoryProvider, userManagerProvider, heartRateZonesManagerProvider, exceptionHandlerProvider, hrZonesSettingsStorageProvider);
    }

    /**
     * A direct constructor call for callers that already hold all five dependencies and need no
     * providers.
     */
    public static HrZoneSettingViewModel newInstance(SettingsRepository settingsRepository,
            UserManager2 userManager, HeartRateZonesManager heartRateZonesManager,
            UaExceptionHandler exceptionHandler, HrZonesSettingsStorage hrZonesSettingsStorage) {
        return new HrZoneSettingViewModel(settingsRepository, userManager, heartRateZonesManager, exceptionHandler, hrZonesSettingsStorage);
    }
}
