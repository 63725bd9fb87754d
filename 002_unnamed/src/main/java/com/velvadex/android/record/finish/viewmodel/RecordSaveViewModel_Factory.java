/*
 * Builds RecordSaveViewModel objects from thirteen dependencies. create stores thirteen Providers,
 * one per dependency. Each get() resolves every provider, casts each result to its expected type
 * and passes all of them to newInstance, which calls the view model constructor directly. Nothing
 * is cached in the factory, so each get() yields a separate view model; whether two view models
 * share a dependency is up to the scoping of the providers, not this class.
 */
package com.velvadex.android.record.finish.viewmodel;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.util.MmfDateTime;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.finish.RecordSaveRepository;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.user.UserSettingsHelper;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RecordSaveViewModel_Factory implements Factory {
    /**
     * Fields are listed alphabetically, which differs from the parameter order the constructor
     * uses; field order has no effect on wiring.
     */
    private final Provider activityTypeManagerHelperProvider;
    private final Provider analyticsManagerProvider;
    private final Provider appConfigProvider;
    private final Provider appStoreHelperProvider;
    /**
     * Must yield a BaseApplication, since get() casts its result to that type.
     */
    private final Provider applicationProvider;
    private final Provider calorieCalculatorProvider;
    private final Provider mmfDateTimeProvider;
    private final Provider recordManagerProvider;
    private final Provider recordSaveRepositoryProvider;
    private final Provider recordStatsStorageProvider;
    private final Provider selectedGearManagerProvider;
    private final Provider userSettingsHelperProvider;
    private final Provider workoutAttributionHelperProvider;

    /**
     * All thirteen parameters have the type Provider, so order is the only thing tying each provider to
     * its role. Application comes first and recordManager last, and this order must match create,
     * newInstance and the view model constructor. A swap compiles cleanly and only fails in get()
     * with a ClassCastException, or silently if two bound types happen to be compatible.
     */
    private RecordSaveViewModel_Factory(Provider applicationProvider, Provider appStoreHelperProvider, Provider appConfigProvider, Provider analyticsManagerProvider, Provider userSettingsHelperProvider, Provider recordSaveRepositoryProvider, Provider workoutAttributionHelperProvider, Provider activityTypeManagerHelperProvider, Provider mmfDateTimeProvider, Provider calorieCalculatorProvider, Provider selectedGearManagerProvider, Provider recordStatsStorageProvider, Provider recordManagerProvider) {
        // Each assignment pairs a parameter with the field of the same name. get() reads by field
        // name, not position, so assigning a parameter to the wrong field would wire the wrong
        // provider.
        this.applicationProvider = applicationProvider;
        this.appStoreHelperProvider = appStoreHelperProvider;
        this.appConfigProvider = appConfigProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.userSettingsHelperProvider = userSettingsHelperProvider;
        this.recordSaveRepositoryProvider = recordSaveRepositoryProvider;
        this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
        this.mmfDateTimeProvider = mmfDateTimeProvider;
        this.calorieCalculatorProvider = calorieCalculatorProvider;
        this.selectedGearManagerProvider = selectedGearManagerProvider;
        this.recordStatsStorageProvider = recordStatsStorageProvider;
        // recordManagerProvider is the last parameter here and the last argument in get() and
        // newInstance, so adding a dependency means extending all four lists in step.
        this.recordManagerProvider = recordManagerProvider;
    }

    /**
     * Forwards all thirteen providers in the constructor's order. This is the only way to obtain a
     * factory, because the constructor is private.
     */
    public static RecordSaveViewModel_Factory create(Provider applicationProvider, Provider appStoreHelperProvider, Provider appConfigProvider, Provider analyticsManagerProvider, Provider userSettingsHelperProvider, Provider recordSaveRepositoryProvider, Provider workoutAttributionHelperProvider, Provider activityTypeManagerHelperProvider, Provider mmfDateTimeProvider, Provider calorieCalculatorProvider, Provider selectedGearManagerProvider, Provider recordStatsStorageProvider, Provider recordManagerProvider) {
        return new RecordSaveViewModel_Factory(applicationProvider, appStoreHelperProvider, appConfigProvider, analyticsManagerProvider, userSettingsHelperProvider, recordSaveRepositoryProvider, workoutAttributionHelperProvider, activityTypeManagerHelperProvider, mmfDateTimeProvider, calorieCalculatorProvider, selectedGearManagerProvider, recordStatsStorageProvider, recordManagerProvider);
    }

    /**
     * Constructs the view model directly from already-resolved dependencies, in the same
     * thirteen-parameter order, for callers that do not go through providers.
     */
    public static RecordSaveViewModel newInstance(BaseApplication baseApplication, AppStoreHelper appStoreHelper, AppConfig appConfig, AnalyticsManager analyticsManager, UserSettingsHelper userSettingsHelper, RecordSaveRepository recordSaveRepository, WorkoutAttributionHelper workoutAttributionHelper, ActivityTypeManagerHelper activityTypeManagerHelper, MmfDateTime mmfDateTime, CalorieCalculator calorieCalculator, SelectedGearManager selectedGearManager, RecordStatsStorage recordStatsStorage, RecordManager recordManager) {
        return new RecordSaveViewModel(baseApplication, appStoreHelper, appConfig, analyticsManager, userSettingsHelper, recordSaveRepository, workoutAttributionHelper, activityTypeManagerHelper, mmfDateTime, calorieCalculator, selectedGearManager, recordStatsStorage, recordManager);
    }

    @Override
    public RecordSaveViewModel get() {
        // Arguments are evaluated left to right, so providers are called from applicationProvider
        // through recordManagerProvider. If any provider throws or a cast fails, the remaining
        // providers are not called and no view model is built. For example, a failure in the fifth
        // provider, userSettingsHelperProvider, leaves the last eight untouched.
        return newInstance((BaseApplication) this.applicationProvider.get(), (AppStoreHelper) this.appStoreHelperProvider.get(), (AppConfig) this.appConfigProvider.get(), (AnalyticsManager) this.analyticsManagerProvider.get(), (UserSettingsHelper) this.userSettingsHelperProvider.get(), (RecordSaveRepository) this.recordSaveRepositoryProvider.get(), (WorkoutAttributionHelper) this.workoutAttributionHelperProvider.get(), (ActivityTypeManagerHelper) this.activityTypeManagerHelperProvider.get(), (MmfDateTime) this.mmfDateTimeProvider.get(), (CalorieCalculator) this.calorieCalculatorProvider.get(), (SelectedGearManager) this.selectedGearManagerProvider.get(), (RecordStatsStorage) this.recordStatsStorageProvider.get(), (RecordManager) this.recordManagerProvider.get());
    }
}
