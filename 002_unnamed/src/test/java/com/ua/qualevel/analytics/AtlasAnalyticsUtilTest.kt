/*
 * Checks that the status number read from a disconnect's callback exception is mapped to an
 * analytics label.
 */
package com.ua.qualevel.analytics

import com.ua.dalnelia.exception.DeviceCallbackException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A disconnect's GATT status, read from the callback's exception, names who ended the connection. */
class AtlasAnalyticsUtilTest {

    @Test
    fun disconnectStatusGivesItsLabel() {
        // The status is the number after "Disconnected - ", here 8, which labels as OUT_OF_RANGE;
        // 19 labels as DEVICE_INITIATED, a null exception gives a status that labels as
        // USER_INITIATED, and 133 has no label.
        val timeout = AtlasAnalyticsUtil.parseCallbackExceptionStatus(DeviceCallbackException("Disconnected - 8"))
        assertEquals(8, timeout)
        assertEquals(AtlasAnalyticsConstants.Label.OUT_OF_RANGE, AtlasAnalyticsUtil.getLabelForStatus(timeout))
        assertEquals(AtlasAnalyticsConstants.Label.DEVICE_INITIATED, AtlasAnalyticsUtil.getLabelForStatus(19))
        assertEquals(AtlasAnalyticsConstants.Label.USER_INITIATED,
            AtlasAnalyticsUtil.getLabelForStatus(AtlasAnalyticsUtil.parseCallbackExceptionStatus(null)))
        assertNull(AtlasAnalyticsUtil.getLabelForStatus(133))
    }
}
