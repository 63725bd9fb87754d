/*
 * Checks revision comparison: dotted segments compare as integers from the left, the first
 * differing segment decides, an equal prefix makes the longer revision newer with exactly -1, and
 * empty or non-numeric revisions throw instead of comparing.
 */
package com.ua.qualevel.fota

import com.ua.qualevel.core.fota.AtlasFotaUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Firmware revisions as the shoe's update checks compare them. */
class AtlasFirmwareUtilTest {

    @Test
    fun segmentsCompareAsNumbersNotText() {
        // As text, "1.3.9" would sort after "1.3.10" because '9' follows '1'.
        assertTrue(AtlasFirmwareUtil.compareVersions("1.3.9", "1.3.10") < 0)
        assertTrue(AtlasFotaUtil.compareVersions("2.0", "1.3.10") > 0)
        assertEquals(0, AtlasFirmwareUtil.compareVersions("1.3.10", "1.3.10"))
    }

    @Test
    fun aLongerRevisionWithTheSamePrefixIsNewer() {
        assertEquals(-1, AtlasFirmwareUtil.compareVersions("2.0", "2.0.1"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anEmptyRevisionCannotBeCompared() {
        AtlasFirmwareUtil.compareVersions("", "1.3.10")
    }

    @Test(expected = NumberFormatException::class)
    fun aRevisionWithTextCannotBeCompared() {
        AtlasFotaUtil.compareVersions("1.3.10", "1.x")
    }
}
