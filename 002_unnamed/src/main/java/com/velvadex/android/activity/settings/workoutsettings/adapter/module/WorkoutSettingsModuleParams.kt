/*
 * Carries the settings the workout settings modules build their models from, plus the callback the
 * modules push models through, keyed by position value. The var fields can be reassigned after
 * construction. The select activity and voice feedback modules read them only while building their
 * first model. After that, changes reach those rows only through each module's own interaction
 * command.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.data.DeviceWrapper
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.ua.zenvenix.activitytype.ActivityType
import unnamed.ModuleCallback

/**
 * The settings the workout settings modules share; the view model updates the vars as the user
 * changes them.
 */
class WorkoutSettingsModuleParams(
    var voiceSettings: VoiceSettings,
    var coachingSettings: CoachingSettings,
    val recordSettingsStorage: RecordSettingsStorage,
    val autoPauseSettingStorage: AutoPauseSettingStorage,
    var activityType: ActivityType,
    var recentActivities: List<ActivityType>,
    var userDevices: List<DeviceWrapper>?,
    var atlasDevices: List<AtlasDeviceWrapper>?,
    val workoutSettingsDataUpdateCallback: ModuleCallback,
    val premiumManager: PremiumManager,
)

/**
 * Holds both device lists in one value; either list may be null.
 */
class DevicesData(val userDevices: List<DeviceWrapper>?, val atlasDevices: List<AtlasDeviceWrapper>?)

/**
 * The value that the select activity module's "updateRecentActivities" command accepts: the chosen
 * type and the recent list together.
 */
class RecentActivitiesData(val activityType: ActivityType, val recentActivities: List<ActivityType>)
