/*
 * Shows one speed stat during recording (current, average or maximum, chosen by statType) by
 * collecting four speed flows and formatting the matching value as pace or speed for the activity
 * type. init must run before registerStatFlows, because the collectors and the label read
 * activityType. The current stat is driven either by the instantaneous flow or by the med flow,
 * never by both at once. The med flow is used only when the RTFC check passed at registration and
 * isAtlasV2Connected returns true at the moment of emission. Speeds at or below 0.3 are shown as
 * an en dash.
 */
package com.velvadex.android.stats.record

import com.velvadex.android.R
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.stats.StatType
import com.ua.zenvenix.activitytype.ActivityType
import javax.inject.Inject
import unnamed.SpeedFlows
import unnamed.collectIn

class VelocityStatItem @Inject constructor() : RecordStatItem() {
    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    internal lateinit var speedDataEmitter: SpeedFlows

    @Inject
    internal lateinit var paceSpeedFormat: PaceSpeedFormat

    @Inject
    internal lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    internal lateinit var rolloutManager: RolloutManager

    @Inject
    internal lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper


    private var activityType: ActivityType? = null

    /**
     * Lazy, so the rollout flag is read only on first use, which is inside registerStatFlows, and
     * is then kept for the life of the item.
     */
    private val shouldRestrictRtfcActivities: Boolean by lazy {
        rolloutManager.shouldRestrictRtfcActivityTypes()
    }

    fun init(
        statType: StatType?,
        recordEquipped: Boolean,
        activityType: ActivityType?,
    ) {
        super.init(statType, recordEquipped)
        // Set after super.init. The RTFC check, the pace/speed formatting and getLabel all read
        // this value.
        this.activityType = activityType
    }

    override fun registerStatFlows() {
        // Computed once when the flows are registered, so later changes to activityType have no
        // effect on collectors that already exist. The device connection, by contrast, is checked
        // again on every emission.
        val shouldEmitRtfcFlow = activityTypeManagerHelper.isRtfcEnabledActivityType(
            activityType,
            shouldRestrictRtfcActivities
        )

        speedDataEmitter.currentSpeedFlow.collectIn(scope) { instantaneousSpeed: Float ->
            if (statType != StatType.VELOCITY_CUR) {
                return@collectIn
            }

            // This is the exact inverse of the condition in the medSpeedFlow collector, so each
            // current-speed update comes from only one of the two flows.
            if (deviceManagerWrapper.isAtlasV2Connected() && shouldEmitRtfcFlow) {
                return@collectIn
            } else {
                updateView(instantaneousSpeed)
            }
        }

        speedDataEmitter.averageSpeedFlow.collectIn(scope) { avgSpeed: Float ->
            if (statType == StatType.VELOCITY_AVG) {
                updateView(
                    avgSpeed
                )
            }
        }

        speedDataEmitter.maxSpeedFlow.collectIn(scope) { maxSpeed: Float ->
            if (statType == StatType.VELOCITY_MAX) {
                updateView(
                    maxSpeed
                )
            }
        }

        speedDataEmitter.medSpeedFlow.collectIn(scope) { rtfcSpeed: Float ->
            if (statType != StatType.VELOCITY_CUR) {
                return@collectIn
            }

            // Without the VELOCITY_CUR guard above, an average or maximum stat would be
            // overwritten by med speeds.
            if (shouldEmitRtfcFlow && deviceManagerWrapper.isAtlasV2Connected()) {
                updateView(rtfcSpeed)
            }
        }
    }

    public override fun clearStats() {
        // Zero does not exceed MIN_SPEED_VALUE, so clearing the stats shows the en dash.
        updateView(0f)
    }

    private fun updateView(speedMetersPerSec: Float) {
        // Strictly greater than: 0.3 shows the dash, while 0.31 is formatted. The speed is handed
        // over as seconds per meter through Utils.
        value = (if (speedMetersPerSec > MIN_SPEED_VALUE) {
            paceSpeedFormat.getPaceOrSpeed(
                secondsPerMeter = Utils.metersPerSecondToSecondsPerMeter(speedMetersPerSec.toDouble()),
                activityType = activityType,
                abbr = true
            )
        } else {
            context.getString(R.string.enDash)
        })
        // When statView is null, only value changes and nothing is redrawn.
        statView?.updateView(this)
    }

    // An empty value, the initial state or one set through the setter, is shown as an en dash; a
    // null value is returned as null.
    override var value: String? = ""
        get() = if (field?.isEmpty() == true) {
            context.getString(R.string.enDash)
        } else {
            field
        }

    override fun getLabel(): String {
        return when (statType) {
            StatType.VELOCITY_AVG -> paceSpeedFormat.getAvgPaceOrSpeedLabel(
                context = context,
                activityType = activityType,
                abbr = true,
                force = true
            )

            StatType.VELOCITY_CUR -> paceSpeedFormat.getPaceOrSpeedLabel(
                context = context,
                activityType = activityType,
                abbr = true,
                force = true
            )

            StatType.VELOCITY_MAX -> paceSpeedFormat.getMaxPaceOrSpeedLabel(
                context = context,
                activityType = activityType,
                abbr = true,
                force = true
            )

            else -> ""
        }
    }

    companion object {
        /**
         * Compared against the raw Float speed after it is widened to Double.
         */
        private const val MIN_SPEED_VALUE = 0.3
    }
}
