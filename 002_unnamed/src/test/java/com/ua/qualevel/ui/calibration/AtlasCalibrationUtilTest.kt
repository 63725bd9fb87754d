/*
 * Checks AtlasCalibrationUtil against a payload whose first three values are 80, 100 and 120: seek
 * bar positions and factors convert both ways, and distances are rescaled from the stored factor
 * to a new one.
 */
package com.ua.qualevel.ui.calibration

import org.junit.Assert.assertEquals
import org.junit.Test

/** Calibration: the seek bar position, the factor and the workout distance it gives. */
class AtlasCalibrationUtilTest {

    private fun payload(percent: Double, meters: Double, metric: Boolean) =
        AtlasCalibrationPayload(80, 100, 120, 1.0, percent, meters, metric)

    @Test
    fun factorUndoesTheStoredCalibrationInTheUsersUnits() {
        // 5000 m stored at 100 % is 5000 m raw; at 104 % that is 5200 m, returned as 5.2 in metric
        // units.
        assertEquals(5.2, AtlasCalibrationUtil.getFactoredDistance(104.0, payload(100.0, 5000.0, true)), 1e-9)
        // 5200 m stored at 104 % is 5000 m raw; at 100 % that is 5000 / 1609.344 miles.
        assertEquals(5000 / 1609.344, AtlasCalibrationUtil.getFactoredDistance(100.0, payload(104.0, 5200.0, false)), 1e-9)
    }

    @Test
    fun positionsAndFactorsOutsideTheRangeGiveZero() {
        val calibration = payload(100.0, 5000.0, true)
        assertEquals(104.0, AtlasCalibrationUtil.getFactorFromPosition(24, calibration), 0.0)
        assertEquals(0.0, AtlasCalibrationUtil.getFactorFromPosition(41, calibration), 0.0)
        // 104.7 gives position 24, the same as 104.0, so the fractional part is dropped.
        assertEquals(24, AtlasCalibrationUtil.getPositionFromFactor(104.7, calibration))
        assertEquals(0, AtlasCalibrationUtil.getPositionFromFactor(121.0, calibration))
        assertEquals(0.0, AtlasCalibrationUtil.getFactoredDistance(79.0, calibration), 0.0)
    }
}
