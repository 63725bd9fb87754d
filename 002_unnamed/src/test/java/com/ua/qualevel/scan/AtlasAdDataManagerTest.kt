package com.ua.qualevel.scan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shoe's advertisement: model, colour, size and test mode out of the manufacturer data. */
@RunWith(RobolectricTestRunner::class)
class AtlasAdDataManagerTest {

    private val manager = AtlasAdDataManager()

    @Test
    fun manufacturerFieldGivesTheShoeIdentity() {
        val record = byteArrayOf(12, 0xFF.toByte(), 0x0F, 0x00, 2, 0x01, 0x02, 0x03, 0x0A, 0x0B, 9, 1, 0, 0)
        val data = manager.parseAdData(record)
        assertEquals(2, data.dataVersion)
        assertEquals(0x010203, data.model)
        assertEquals(0x0A0B, data.color)
        assertEquals(9, data.size)
        assertEquals(1, data.testMode)
    }

    @Test
    fun fieldsBeforeTheManufacturerFieldAreSkippedByTheirLength() {
        // A flags field first, as a shoe advertises it, then the manufacturer field with its 8 bytes after the company id.
        val record = byteArrayOf(2, 0x01, 0x06, 11, 0xFF.toByte(), 0x0F, 0x00, 2, 0x01, 0x02, 0x03, 0x0A, 0x0B, 9, 1)
        val data = manager.parseAdData(record)
        assertEquals(0x010203, data.model)
        assertEquals(0x0A0B, data.color)
        assertEquals(9, data.size)
        assertEquals(1, data.testMode)
    }

    @Test
    fun emptyOrBrokenRecordGivesZeroData() {
        assertEquals(0, manager.parseAdData(ByteArray(0)).model)
        val broken = manager.parseAdData(byteArrayOf(40, 0xFF.toByte(), 1))
        assertEquals(0, broken.model)
        assertEquals(0, broken.size)
    }
}
