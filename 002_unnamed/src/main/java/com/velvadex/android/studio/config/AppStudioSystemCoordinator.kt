package com.velvadex.android.studio.config

import com.ua.zenvenix.activitytype.ActivityType
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.RecordTimer
import unnamed.AutoPauseVariant
import unnamed.StudioSystemCoordinator

/**
 * The studio's view of the recording: the record timer's state and time, the workout's activity
 * type, the connected shoe, the calories and the app's clock.
 */
class AppStudioSystemCoordinator(
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val recordTimer: RecordTimer,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val calorieCalculator: CalorieCalculator,
    private val mmfSystemTime: MmfSystemTime
) : StudioSystemCoordinator {

    /**
     * The recording's activity type; before the timer holds one, the type selected for recording.
     */
    private val activityType: ActivityType?
        get() = recordTimer.activityType ?: activityTypeManagerHelper.selectedRecordActivityType

    /**
     * Calories for the cumulative distance over the recording's active seconds; null without an
     * activity type or when the calculator cannot tell.
     */
    override fun calculateCalories(distanceMeters: Double?): Int? {
        val type = activityType ?: return null
        return calorieCalculator.calculateCalories(distanceMeters, (recordTimer.totalMsec / 1000).toInt(), type)
    }

    override fun clearStats() = recordTimer.clearStats()

    /**
     * The app carries no auto pause algorithm variant, so the studio links its default (legacy)
     * detectors.
     */
    override fun getAutoPauseVariant(): AutoPauseVariant? = null

    override fun getTotalMsec(): Long = recordTimer.totalMsec

    override fun isActivityTypeLocationAware(): Boolean = activityType?.isLocationAware == true

    override fun isAtlasConnected(): Boolean = deviceManagerWrapper.isAtlasConnected

    override fun isPausedByAutoPause(): Boolean = recordTimer.isPausedByAutoPaused

    override fun isPausedByUser(): Boolean = recordTimer.isPausedByUser

    override fun isRecordingPaused(): Boolean = recordTimer.isPaused

    override fun isRecordingWorkout(): Boolean = recordTimer.isRecordingWorkout

    /**
     * The shoe records runs and walks.
     */
    override fun isShoeActivityType(): Boolean =
        activityType.let { activityTypeManagerHelper.isRun(it) || activityTypeManagerHelper.isWalk(it) }

    override fun isWalk(): Boolean = activityTypeManagerHelper.isWalk(activityType)

    override fun pauseByAutoPause() = recordTimer.pauseByAutoPause()

    override fun pauseByUser() = recordTimer.pauseByUser()

    override fun resumeByAutoPause() = recordTimer.resumeByAutoPause()

    override fun resumeByUser() = recordTimer.resumeByUser()

    override fun systemTime(): Long = mmfSystemTime.currentTimeMillis()

    /**
     * Sets the app's clock to the given time (a playback's recorded time).
     */
    override fun updateSystemTime(timeMs: Long) = mmfSystemTime.currentTimeMillis(timeMs)
}
