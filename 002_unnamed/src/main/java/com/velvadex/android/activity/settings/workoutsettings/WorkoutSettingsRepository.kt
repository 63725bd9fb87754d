package com.velvadex.android.activity.settings.workoutsettings

import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.data.DeviceWrapper
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider

/**
 * Reads and saves what the workout settings screen shows, off the main thread.
 */
class WorkoutSettingsRepository @Inject constructor() {

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var gearManager: GearManager
    @Inject lateinit var systemFeatures: SystemFeatures
    @Inject lateinit var exceptionHandler: UaExceptionHandler
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var voiceSettingsDataSource: VoiceSettingsDataSource
    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject lateinit var coachingSettingsDataSource: CoachingSettingsDataSource
    @Inject lateinit var feedbackSettingsDataSource: FeedbackSettingsDataSource

    suspend fun fetchVoiceSettings(): VoiceSettings = withContext(dispatcherProvider.fifo) {
        // Read from the table: other screens (the coaching set-up) save through data sources of their own; the form
        // coaching settings save on this one thread as they leave, so a read after their result comes after the save.
        voiceSettingsDataSource.refresh()
    }

    suspend fun saveVoiceSettings(voiceSettings: VoiceSettings) = withContext(dispatcherProvider.fifo) {
        voiceSettingsDataSource.save(voiceSettings)
    }

    suspend fun fetchCoachingSettings(): CoachingSettings = withContext(dispatcherProvider.io) {
        coachingSettingsDataSource.refresh()
    }

    // On the one thread: a type picked as the screen's view is made again is saved before that view's init reads it.
    suspend fun fetchCurrentSelectedActivityType(): ActivityType = withContext(dispatcherProvider.fifo) {
        activityTypeManagerHelper.selectedRecordActivityType
    }

    /** The most recent activity types, at most count of them. */
    suspend fun fetchRecentActivities(count: Int): List<ActivityType> = withContext(dispatcherProvider.io) {
        activityTypeManagerHelper.recentWorkoutActivities.take(count)
    }

    /** Makes the type the selected record activity, which also stores it as recently used. */
    suspend fun saveRecentActivityType(activityType: ActivityType) = withContext(dispatcherProvider.fifo) {
        activityTypeManagerHelper.setSelectedRecordActivityType(activityType)
    }

    /** The remembered devices other than shoes. */
    suspend fun fetchDevices(): List<DeviceWrapper>? = withContext(dispatcherProvider.io) {
        deviceManagerWrapper.getRememberedDevices(null).values.filter { it !is AtlasDeviceWrapper }
    }

    /** The remembered shoes. */
    suspend fun fetchAtlasGear(): List<AtlasDeviceWrapper>? = withContext(dispatcherProvider.io) {
        deviceManagerWrapper.rememberedAtlasDevices
    }
}
