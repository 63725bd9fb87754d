/*
 * Row models of the workout settings list: each carries its position, which picks the row's view,
 * plus the data that row shows. The fields are var, so a row's data can change in place. As data
 * classes, rows compare by position and content.
 */
package com.velvadex.android.activity.settings.workoutsettings.model

import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModulePosition
import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.data.DeviceWrapper
import com.ua.zenvenix.activitytype.ActivityType

/**
 * What one row of the workout settings list shows; the position picks the row's view.
 */
interface WorkoutSettingsModel {
    val position: WorkoutSettingsModulePosition
}

/** A row that shows only its fixed title (the section title, configure stats). */
data class WorkoutSettingsTitleModel(override val position: WorkoutSettingsModulePosition) : WorkoutSettingsModel

/** An on/off row: display lock, auto-pause. */
data class WorkoutSettingsToggleModel(override val position: WorkoutSettingsModulePosition, var enabled: Boolean) : WorkoutSettingsModel

/**
 * The chosen activity type, plus the recent types offered beside it.
 */
data class WorkoutSettingsSelectActivityModel(
    override val position: WorkoutSettingsModulePosition,
    var activityType: ActivityType,
    var recentActivities: List<ActivityType>,
) : WorkoutSettingsModel

data class WorkoutSettingsLiveTrackingModel(override val position: WorkoutSettingsModulePosition, var isPremium: Boolean) : WorkoutSettingsModel

/**
 * The form coaching row's state comes from the voice settings.
 */
data class WorkoutSettingsFormCoachingModel(override val position: WorkoutSettingsModulePosition, var voiceSettings: VoiceSettings) : WorkoutSettingsModel

/**
 * The coaching row needs both the voice settings and the coaching settings.
 */
data class WorkoutSettingsCoachingModel(
    override val position: WorkoutSettingsModulePosition,
    var voiceSettings: VoiceSettings,
    var coachingSettings: CoachingSettings,
) : WorkoutSettingsModel

/**
 * Delay before a workout starts, in milliseconds.
 */
data class WorkoutSettingsDelayTimerModel(override val position: WorkoutSettingsModulePosition, var delayStartMs: Long) : WorkoutSettingsModel

/**
 * Either device list may be null.
 */
data class WorkoutSettingsDevicesModel(
    override val position: WorkoutSettingsModulePosition,
    var userDevices: List<DeviceWrapper>?,
    var atlasDevices: List<AtlasDeviceWrapper>?,
) : WorkoutSettingsModel
