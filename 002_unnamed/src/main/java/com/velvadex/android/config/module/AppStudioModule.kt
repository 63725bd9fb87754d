/*
 * Supplies the Studio-facing interfaces from the unnamed package with app implementations, each
 * built by passing app-side managers and storage into an App-prefixed class. Every provider is
 * @Singleton, so Dagger calls it at most once per component and every injection site gets that one
 * object. Parameters are resolved from the rest of the graph; the module holds no state, and no
 * provider here calls another. Several coordinators take the same collaborator types, such as
 * DeviceManagerWrapper for analytics, device and system, or ActivityTypeManagerHelper for location
 * and system, so they all work on whatever instance the graph binds for that type.
 */
package com.velvadex.android.config.module

import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.RecordManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.sensor.gps.GpsStatusManager
import com.velvadex.android.sensor.gps.LocationProvider
import com.velvadex.android.studio.config.AppLogHarnessCoordinator
import com.velvadex.android.studio.config.AppPlaybackStudioCoordinator
import com.velvadex.android.studio.config.AppStudioAnalytics
import com.velvadex.android.studio.config.AppStudioDeviceCoordinator
import com.velvadex.android.studio.config.AppStudioFormCoachingCoordinator
import com.velvadex.android.studio.config.AppStudioLocationCoordinator
import com.velvadex.android.studio.config.AppStudioStorage
import com.velvadex.android.studio.config.AppStudioSystemCoordinator
import com.velvadex.android.studio.config.AppTimeSeriesWriter
import com.velvadex.android.studio.storage.AppStudioTapeStorage
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage
import com.velvadex.android.workout.coaching.FormCoachingHelper
import dagger.Module
import dagger.Provides
import io.uacf.studio.storage.GpsStatsStorage
import javax.inject.Singleton
import unnamed.DispatcherProvider
import unnamed.FormCoachingStateStorage
import unnamed.LogHarnessCoordinator
import unnamed.PlaybackCoordinator
import unnamed.StudioAnalytics
import unnamed.StudioDeviceCoordinator
import unnamed.StudioFormCoachingCoordinator
import unnamed.StudioLocationCoordinator
import unnamed.StudioStorage
import unnamed.StudioSystemCoordinator
import unnamed.StudioTapeStorage
import unnamed.TimeSeriesWriter
import com.ua.zenvenix.premium.user.UserManager

/**
 * In-app providers for the Studio storage / analytics / device / playback / coaching coordinators.
 */
@Module
class AppStudioModule {

    /**
     * Built from the coaching helper together with the stored form-coaching preferences, so the
     * Studio reaches both through one coordinator.
     */
    @Provides
    @Singleton
    fun providesStudioFormCoachingCoordinator(
        formCoachingHelper: FormCoachingHelper,
        formCoachingPreferences: FormCoachingPreferences
    ): StudioFormCoachingCoordinator = AppStudioFormCoachingCoordinator(formCoachingHelper, formCoachingPreferences)

    /**
     * Built on BaseApplication, the application-wide context, so as a singleton this storage can
     * safely outlive any single screen.
     */
    @Provides
    @Singleton
    fun providesFormCoachingStateStorage(application: BaseApplication): FormCoachingStateStorage =
        StudioFormCoachingStateStorage(application)

    @Provides
    @Singleton
    fun providesLogHarnessCoordinator(baseApplication: BaseApplication): LogHarnessCoordinator =
        AppLogHarnessCoordinator(baseApplication)

    /**
     * The RecordAnalyticsManager arrives as recordEventAnalyticsManager, and all four arguments go
     * to AppStudioAnalytics in the order they are declared.
     */
    @Provides
    @Singleton
    fun providesStudioAnalytics(
        selectedGearManager: SelectedGearManager,
        deviceManagerWrapper: DeviceManagerWrapper,
        recordEventAnalyticsManager: RecordAnalyticsManager,
        userManager: UserManager
    ): StudioAnalytics = AppStudioAnalytics(
        selectedGearManager,
        deviceManagerWrapper,
        recordEventAnalyticsManager,
        userManager
    )

    @Provides
    @Singleton
    fun providesStudioDeviceCoordinator(
        userManager: UserManager,
        deviceManagerWrapper: DeviceManagerWrapper,
        selectedGearManager: SelectedGearManager
    ): StudioDeviceCoordinator = AppStudioDeviceCoordinator(userManager, deviceManagerWrapper, selectedGearManager)

    /**
     * The writer's only dependency is WorkoutDataSource.
     */
    @Provides
    @Singleton
    fun providesTimeSeriesWriter(workoutDataSource: WorkoutDataSource): TimeSeriesWriter =
        AppTimeSeriesWriter(workoutDataSource)

    @Provides
    @Singleton
    fun providesStudioLocationCoordinator(
        gpsStatsStorage: GpsStatsStorage,
        activityTypeManagerHelper: ActivityTypeManagerHelper
    ): StudioLocationCoordinator = AppStudioLocationCoordinator(gpsStatsStorage, activityTypeManagerHelper)

    /**
     * Arguments are passed in a different order from the parameters: the location provider goes
     * second and the record manager third, as AppPlaybackStudioCoordinator's constructor takes
     * them. The bound type is PlaybackCoordinator even though the method name says StudioPlayback.
     */
    @Provides
    @Singleton
    fun providesStudioPlaybackCoordinator(
        gpsStatusManager: GpsStatusManager,
        recordManager: RecordManager,
        locationProvider: LocationProvider
    ): PlaybackCoordinator = AppPlaybackStudioCoordinator(gpsStatusManager, locationProvider, recordManager)

    /**
     * Puts the auto-pause setting storage and the record-stats storage behind the single
     * StudioStorage interface.
     */
    @Provides
    @Singleton
    fun providesStudioStorage(
        autoPauseSettingStorage: AutoPauseSettingStorage,
        recordStatsStorage: RecordStatsStorage
    ): StudioStorage = AppStudioStorage(autoPauseSettingStorage, recordStatsStorage)

    /**
     * The widest provider here: five collaborators, including RecordTimer and MmfSystemTime,
     * passed through in their declared order.
     */
    @Provides
    @Singleton
    fun providesStudioSystemCoordinator(
        activityTypeManagerHelper: ActivityTypeManagerHelper,
        recordTimer: RecordTimer,
        deviceManagerWrapper: DeviceManagerWrapper,
        calorieCalculator: CalorieCalculator,
        mmfSystemTime: MmfSystemTime
    ): StudioSystemCoordinator = AppStudioSystemCoordinator(
        activityTypeManagerHelper,
        recordTimer,
        deviceManagerWrapper,
        calorieCalculator,
        mmfSystemTime
    )

    /**
     * The only provider here that passes a DispatcherProvider, alongside the application.
     */
    @Provides
    @Singleton
    fun providesStudioTapeStorage(
        baseApplication: BaseApplication,
        dispatcherProvider: DispatcherProvider
    ): StudioTapeStorage = AppStudioTapeStorage(baseApplication, dispatcherProvider)
}
