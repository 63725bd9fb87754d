/*
 * Shows one heart-rate figure on a stat card: current, average or maximum, chosen by statType.
 * registerStatFlows subscribes to three heart-rate flows, and each one writes value only when it
 * matches statType. Device-connection and sensor-connected events only trigger a redraw.
 * updateView turns missing or zero readings into an en dash before handing the item to statView.
 */
package com.velvadex.android.stats.record

import com.velvadex.android.R
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sensor.SensorDataEmitter
import com.velvadex.android.stats.StatType
import unnamed.DeviceDataEmitter
import unnamed.HeartRateFlowHolder
import unnamed.collectLatestIn

import javax.inject.Inject

/**
 * Stat card Item for heart rate
 */
class HeartRateStatItem @Inject constructor(
        private val heartRateDataEmitter: HeartRateFlowHolder,
        private val deviceDataEmitter: DeviceDataEmitter,
        private val sensorDataEmitter: SensorDataEmitter
) : RecordStatItem() {

    /**
     * Does nothing while no view is attached. Otherwise null, empty, "0" or an existing dash
     * becomes an en dash, so a resting "0" never shows as a number.
     */
    private fun updateView()  {
        val view = statView
        if (view != null) {
            if(value == null || value == "0" || value == res.getString(R.string.enDash) || value?.isEmpty() == true){
                value = context.getString(R.string.enDash)
            }
            view.updateView(this)
        }
    }

    /**
     * Resets to "0", which updateView then displays as an en dash.
     */
    public override fun clearStats() {
        value = "0"
        val view = statView
        if (view != null) {
            updateView()
        }
    }

    /**
     * Any statType other than the three heart-rate types gets an empty label.
     */
    public override fun getLabel(): String {
        if (statType == StatType.HEARTRATE_CUR) {
            return context.getString(R.string.curHeartRateWithUnit)
        } else if (statType == StatType.HEARTRATE_AVG) {
            return context.getString(R.string.avgHeartRateWithUnit)
        } else if (statType == StatType.HEARTRATE_MAX) {
            return context.getString(R.string.maxHeartRate)
        }
        return ""
    }

    override fun registerStatFlows() {
        heartRateDataEmitter.averageHeartRateFlow.collectLatestIn(scope) { avgHr ->
            if (statType == StatType.HEARTRATE_AVG) {
                value = avgHr.toString()
                updateView()
            }
        }

        heartRateDataEmitter.maxHeartRateFlow.collectLatestIn(scope) { maxHr ->
            if (statType == StatType.HEARTRATE_MAX) {
                value = maxHr.toString()
                updateView()
            }
        }

        heartRateDataEmitter.heartRateFlow.collectLatestIn(scope) { curHr ->
            if (statType == StatType.HEARTRATE_CUR) {
                value = curHr.toString()
                updateView()
            }
        }

        // Connection events leave value unchanged. For heart-rate device types they only redraw
        // the card, which re-applies the dash rule to whatever value is held.
        deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(scope) { reading ->
            if(reading.deviceType == HwSensorEnum.HEART_RATE.id || reading.deviceType == HwSensorEnum.UA_HEARTRATE.id) {
                updateView()
            }
        }

        sensorDataEmitter.sensorConnected.collectLatestIn(scope) { sensor ->
            if(sensor.sensorId == 1 || sensor.sensorId == 349) {
                updateView()
            }
        }
    }
}
