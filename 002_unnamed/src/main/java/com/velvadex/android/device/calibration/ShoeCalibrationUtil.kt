/*
 * Converts between calibration percents, fractional factors, seek bar positions and adjusted
 * workout distances for the calibration screen. The payload-based functions answer 0 for input
 * beyond the payload range, and callers treat that as no result.
 */
package com.velvadex.android.device.calibration

object ShoeCalibrationUtil {
    @JvmStatic
    fun convertToFactor(percent: Double): Double {
        return percent / 100
    }

    @JvmStatic
    fun convertToPercent(factor: Double): Double {
        return factor * 100
    }

    fun getFactorFromPosition(position: Int, payload: ShoeCalibrationPayload): Double {
        // Positions above the range width map to 0.0: with min 90 and max 110, position 21 gives
        // 0.0 and position 20 gives 110.
        if (position <= payload.maxFactor - payload.minFactor)
        {
            return payload.minFactor + position
        }
        return 0.0
    }

    fun getFactoredDistance(updatedPercent: Double, payload: ShoeCalibrationPayload?): Double {
        if (payload == null) return 0.0
        if (!(payload.minFactor <= updatedPercent && updatedPercent <= payload.maxFactor)) return 0.0

        val factor = convertToFactor(payload.calibrationPercent)
        val updatedFactor = convertToFactor(updatedPercent)

        // Dividing by the stored factor undoes the calibration already applied to workoutDistance;
        // the result is then scaled to kilometers or miles and by the new factor. For example,
        // 5000 with percent 100, updated to 110, metric, gives 5.5.
        val totalDistance = payload.workoutDistance / factor

        return (
            if(payload.isMetric) totalDistance / 1000 else totalDistance * 0.000621371192 // meters to miles
        ) * updatedFactor;
    }

    fun getPositionFromFactor(calibrationFactor: Double, payload: ShoeCalibrationPayload): Int {
        if (payload.minFactor <= calibrationFactor && calibrationFactor <= payload.maxFactor)
        {
            // Truncates toward zero, so 99.9 with minFactor 90 gives 9.
            return (calibrationFactor - payload.minFactor).toInt()
        }

        return 0
    }
}
