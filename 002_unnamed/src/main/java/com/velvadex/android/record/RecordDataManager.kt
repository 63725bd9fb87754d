/*
 * Builds the WorkoutInfo saved at the end of a recording from the record timer's stats manager,
 * the timing values in RecordTimerStorage, route preferences, the current user and gear settings.
 * createWorkoutInfo reads every stat first, derives active time, pace and speed, and then fills
 * one WorkoutInfo inside an apply block, where gear and Atlas attribution are also resolved. The
 * private extension helpers run inside that block, so they see fields already set on the workout.
 * Debug attribution overrides run last, after the block, and only outside release builds.
 */
package com.velvadex.android.record

import com.velvadex.android.api.data.WorkoutPrivacy
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.config.AppConfig
import com.velvadex.android.dal.routes.UserRoutePreferenceManager
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.debug.DebugSettingsStorage
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.atlas.calibration.AtlasCalibrationExtensionHelper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.record.prefs.RecordTimerStorage
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import unnamed.AudienceOption
import com.ralrevio.common.datatypes.Speed
import unnamed.KeyBuilder
import unnamed.Logger3
import com.ua.zenvenix.premium.user.UserManager
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordDataManager @Inject constructor() {

    /**
     * All injected fields are lateinit, so createWorkoutInfo must only run after injection;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var gearSettingsDatasource: GearSettingsDatasource

    @Inject
    lateinit var routeManager: UserRoutePreferenceManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var debugSettingsStorage: DebugSettingsStorage

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var recordTimerStorage: RecordTimerStorage

    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage

    /**
     * Active seconds between [startTime] and [endTime], excluding the dead recording time [deadRecordingGapMs].
     * Never negative. Logs a warning whenever dead recording time is excluded.
     */
    internal fun activeTimeSeconds(startTime: Long, endTime: Long, deadRecordingGapMs: Long): Int {
        val wallClockMs = endTime - startTime
        // Example: start 0, end 125_500 and gap 20_000 give 105_500 ms active; a gap larger than
        // the wall-clock span is clamped to 0 rather than going negative.
        val activeMs = (wallClockMs - deadRecordingGapMs).coerceAtLeast(0L)
        // Integer division truncates, so a partial second is dropped: 105_500 ms becomes 105 and
        // 999 ms becomes 0.
        val activeSeconds = (activeMs / 1000L).toInt()
        // No warning is logged when there is no gap or when end is not after start.
        if (deadRecordingGapMs > 0 && wallClockMs > 0) {
            MmfLogger.warn(
                RecordDataManager::class.java,
                "Excluding ${deadRecordingGapMs / 1000L}s of dead recording time from the saved workout. " +
                    "elapsed=${wallClockMs / 1000L}s active=${activeSeconds}s"
            )
        }
        return activeSeconds
    }

    fun createWorkoutInfo(activityType: ActivityType): WorkoutInfo {
        val totalDistanceMeters = recordTimer.recordStatsManager.getTotalDistanceMeters()
        // Active time is measured from the moving start time to the pause time, while the saved
        // start date uses the actual start time, so the two start points can differ.
        val startTime = recordTimerStorage.getMovingStartTime()
        val endTime = recordTimerStorage.getPauseTime()
        val actualStartTime = recordTimerStorage.getActualStartTime()
        val heartRateAvg = recordTimer.recordStatsManager.getHeartRateAvg()
        val heartRateMin = recordTimer.recordStatsManager.getHeartRateMin()
        val heartRateMax = recordTimer.recordStatsManager.getHeartRateMax()
        val caloriesBurned = recordTimer.recordStatsManager.getTotalCalories()
        val stepsNumber = recordTimer.recordStatsManager.getTotalSteps()
        // The cast requires an ActivityTypeImpl; any other ActivityType makes this throw
        // ClassCastException.
        val activityTypeImpl = activityType as ActivityTypeImpl
        // Route info is only passed on for activity types that can be routed; otherwise it stays null
        val routeId = if (activityTypeImpl.isLocationAware) {
            routeManager.userRouteId
        } else {
            null
        }
        val routeName = if (activityTypeImpl.isLocationAware) {
            routeManager.userRouteName
        } else {
            null
        }

        val minCadence = recordTimer.recordStatsManager.getCadenceMin().toFloat()
        val maxCadence = recordTimer.recordStatsManager.getCadenceMax().toFloat()
        val avgCadence = recordTimer.recordStatsManager.getCadenceAvg().toFloat()
        val maxSpeedMetersPerSec = recordTimer.recordStatsManager.getMaxSpeedMetersPerSec()
        val minSpeedMetersPerSec = recordTimer.recordStatsManager.getMinSpeedMetersPerSec()
        val avgFootstrikeAngle = recordTimer.recordStatsManager.getAvgFootstrikeAngle()
        val avgGroundContactTime = recordTimer.recordStatsManager.getAvgGroundContactTime()
        val avgStrideLength = recordTimer.recordStatsManager.getAvgStrideLength()

        val localId = PendingWorkoutManager.getRecordLocalId()

        // Active time: drop any "dead recording" gaps so pace and speed aren't computed from inflated wall-clock time.
        val timeTakenSeconds = activeTimeSeconds(
            startTime = startTime,
            endTime = endTime,
            deadRecordingGapMs = recordTimerStorage.getDeadRecordingGap()
        )

        val distanceInMiles = Utils.metersToMiles(totalDistanceMeters)
        // Pace is minutes per mile and speed is miles per hour: 1800 s over 3 miles gives 1800 /
        // 60 / 3 = 10 min/mi and 3 / 0.5 = 6 mph.
        var avgPace: Double = timeTakenSeconds.toDouble() / 60.0 / distanceInMiles
        var avgSpeed: Double = distanceInMiles / (timeTakenSeconds.toDouble() / 3600.0)
        // Zero distance makes pace infinite, or NaN when time is also zero, and zero time makes
        // speed infinite; these cases are stored as 0.0.
        if (avgPace.isNaN() || avgPace.isInfinite()) {
            avgPace = 0.0
        }
        if (avgSpeed.isNaN() || avgSpeed.isInfinite()) {
            avgSpeed = 0.0
        }

        // The cast requires UserManagerImpl; when there is no current user, userId and privacy are
        // not assigned.
        val user = (userManager as UserManagerImpl).currentUser

        val workoutInfo = WorkoutInfo().apply {
            this.localId = localId

            user?.let {
                val userImpl = it as UserImpl
                userId = userImpl.id
                privacy = WorkoutPrivacy.fromPrivacy(userImpl.privacy)
            }
            this.activityTypeId = activityTypeImpl.ref.id
            this.defaultName = true
            this.routeId = routeId
            this.routeName = routeName
            // endDateTime uses the pause time, the same end point used for timeTaken.
            this.startDateTime = Date(actualStartTime)
            this.endDateTime = Date(endTime)
            this.timeTaken = timeTakenSeconds
            // distanceMeters must be set before the Atlas step below, which reads it to build the
            // calibration extension.
            this.distanceMeters = totalDistanceMeters.toDouble()
            this.caloriesBurned = caloriesBurned.toInt()
            this.minHr = Utils.strToInt(heartRateMin)
            this.avgHr = Utils.strToInt(heartRateAvg)
            this.maxHr = Utils.strToInt(heartRateMax)
            setAvgPace(avgPace)
            // Min and max speed are converted from meters per second to miles per hour, the same
            // unit as avgSpeed.
            this.minSpeed = Speed.convertMetersPerSecondToMilesPerHour(minSpeedMetersPerSec.toDouble()).toFloat()
            this.maxSpeed = Speed.convertMetersPerSecondToMilesPerHour(maxSpeedMetersPerSec.toDouble()).toFloat()
            setAvgSpeed(avgSpeed)
            this.stepsNumber = stepsNumber
            this.minCadence = minCadence
            this.maxCadence = maxCadence
            this.avgCadence = avgCadence
            contexts = listOf(KeyBuilder.createUniqueKey(AudienceOption))
            // A missing, empty or non-numeric angle string becomes null instead of failing the
            // build.
            this.avgFootstrikeAngle = parseFootStrikeAngle(avgFootstrikeAngle)
            this.avgGroundContactTime = avgGroundContactTime
            this.avgStrideLength = avgStrideLength

            // Gear from the stored gear settings is the fallback; if both sources are null,
            // userGearId is not assigned.
            val sharedPreferenceGearUserGearId = gearSettingsDatasource.getData().userGearId
            if (sharedPreferenceGearUserGearId != null) {
                userGearId = sharedPreferenceGearUserGearId
            }

            // Gear selected through the selected gear manager takes precedence over the gear settings.
            val selectedUserGearId = selectedGearManager.selectedGearUserGearId
            if (selectedUserGearId != null) {
                userGearId = selectedUserGearId
            }

            // The "record_equipped" attribution is added whenever the selected gear is Atlas, but
            // the device attribution and calibration extension are added only when a device
            // wrapper is available.
            if (selectedGearManager.isSelectedGearAtlas) {
                this.addAttribution("record_equipped")
                val atlasDeviceWrapper = selectedGearManager.selectedAtlasDeviceWrapper
                atlasDeviceWrapper?.let {
                    this.addAttribution(it.getAttribution())
                    // The extension looks up the device by the gear settings address rather than
                    // using the wrapper above, so it is skipped when that address is null.
                    this.addAtlasExtensionData()
                }
            }
        }

        // Runs after the apply block so debug attributions can replace everything added above,
        // including the Atlas attributions.
        if (!appConfig.isRelease && debugSettingsStorage.getShouldAddAttributions()) {
            workoutInfo.addPlaybackAttributions()
        }

        return workoutInfo
    }

    /**
     * Adds Atlas extension data to the workout obj.
     * This data contains information such as calibration factor.
     */
    private fun WorkoutInfo.addAtlasExtensionData()  {
        val atlasDevice = getSelectedAtlasDevice()
        if (atlasDevice != null) {
            // Combines the distance already set on the workout with the device's calibration
            // factor and assigns the result as the workout's extension.
            val calibrationExtensionData = AtlasCalibrationExtensionHelper().getCalibrationExtensionData(
                distanceMeters,
                atlasDevice.getCalibrationFactor()
            )
            extension = calibrationExtensionData
        }
    }

    /**
     * Replaces the workout's attributions with the debug settings' attributions, if any, then resets the debug settings.
     */
    private fun WorkoutInfo.addPlaybackAttributions() {
        val attributions = debugSettingsStorage.getAttributions()
        // With no stored debug attributions, the workout keeps its own attributions.
        if (attributions.isNotEmpty()) {
            MmfLogger.info(RecordDataManager::class.java,
                "About to override workout attributions -- Attributions are ${this.attributions}")
            clearAttributions()
            this.attributions = debugSettingsStorage.getAttributions().toMutableList()
            MmfLogger.info(RecordDataManager::class.java,
                "Workout attributions were overridden -- Attributions are now ${this.attributions}")
        }

        // Reset runs whether or not an override happened.
        debugSettingsStorage.reset()
    }

    /**
     * Returns null when no address is stored, and otherwise whatever the device manager returns
     * for that address.
     */
    private fun getSelectedAtlasDevice(): AtlasDeviceWrapper? {
        val gearSettings = gearSettingsDatasource.getData()
        val deviceAddress = gearSettings.gearDeviceAddress
        return if (deviceAddress != null) {
            deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress)
        } else {
            Logger3.i("StatsDataManager- getSelectedAtlasDevice: gear device address was null")
            null
        }
    }

    /**
     * Example: "12.5" gives 12.5f, while null, "" or "abc" give null.
     */
    private fun parseFootStrikeAngle(footStrikeAngle: String?): Float? {
        return if (footStrikeAngle != null && footStrikeAngle.isNotEmpty()) {
            try {
                footStrikeAngle.toFloat()
            } catch (ex: NumberFormatException) {
                null
            }
        } else {
            null
        }
    }
}
