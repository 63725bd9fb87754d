/*
 * Checks how the shoe's 8-byte setup record and its lifetime-stats bytes are read and written.
 * Setters return false for values out of range and leave the bytes unchanged. Values above 127 are
 * stored in signed bytes but read back unsigned. The first setup byte holds the auto-workout state
 * in its low nibble.
 */
package com.ua.qualevel.deviceinfo

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shoe's setup and lifetime-stats bytes, as the device info feature reads and writes them. */
class AtlasDeviceInfoDataTest {

    @Test
    fun newSetupDataHoldsTheDefaultsInTheShoeLayout() {
        // A new record holds these defaults in the shoe's byte order; byte 0 of 0 means
        // auto-workout is disabled.
        val data = AtlasSetupData()
        assertArrayEquals(byteArrayOf(0, 51, 51, 30, 25, 25, 30, 100), data.rawData)
        assertEquals(AtlasSetupData.AUTOWORKOUT_DISABLED, data.autoWorkoutState)
    }

    @Test
    fun valuesAbove127ReadBackAsWritten() {
        val data = AtlasSetupData()
        // 150 is the largest threshold accepted (151 is refused), and it is stored as a negative
        // byte.
        assertTrue(data.setActivationThreshold(150))
        assertTrue(data.setDeactivationTime(200))
        assertTrue(data.setConnectionInterval(237))
        assertTrue(data.setSlowAdInterval(0xB5))
        // Building a record from the written bytes checks that the values come back the same.
        val read = AtlasSetupData(data.rawData)
        assertEquals(150, read.activationThreshold)
        assertEquals(200, read.deactivationTime)
        assertEquals(237, read.connectionInterval)
        assertEquals(0xB5, read.slowAdInterval)
    }

    @Test
    fun outOfRangeValuesAreRefusedAndLeaveTheBytes() {
        val data = AtlasSetupData()
        assertFalse(data.setActivationThreshold(0))
        assertFalse(data.setActivationThreshold(151))
        assertFalse(data.setAutoWorkoutState(3))
        // Ad interval: low nibble 1..9; at 5 the high nibble is at most 11; above 5 both sum to 14 at most.
        assertFalse(data.setFastAdInterval(0x10))
        assertFalse(data.setFastAdInterval(0xC5))
        assertFalse(data.setFastAdInterval(0x96))
        assertTrue(data.setFastAdInterval(0x86))
        // The refused setters left the threshold at its default of 51.
        assertEquals(51, data.activationThreshold)
        assertEquals(0x86, data.fastAdInterval)
    }

    @Test
    fun autoWorkoutStateKeepsTheHighNibble() {
        // Byte 0 starts as 0x30; setting the state replaces only the low nibble, giving 0x32.
        val data = AtlasSetupData(byteArrayOf(0x30, 51, 51, 30, 25, 25, 30, 100))
        assertTrue(data.setAutoWorkoutState(AtlasSetupData.AUTOWORKOUT_ENABLED_KM_MODE))
        assertEquals(0x32.toByte(), data.rawData[0])
        assertEquals(AtlasSetupData.AUTOWORKOUT_ENABLED_KM_MODE, data.autoWorkoutState)
        // An empty record has no state byte and reads as SETUP_INVALID.
        assertEquals(AtlasSetupData.SETUP_INVALID, AtlasSetupData(ByteArray(0)).autoWorkoutState)
    }

    @Test
    fun lifeStatsAreLittleEndianWithStepsDoubled() {
        // 0x2710 = 10000 steps is read as 20000; 0xFFFF reads as 65535, not -1; 0x012C = 300.
        val stats = AtlasLifeStats(byteArrayOf(0x10, 0x27, 0, 0, 0xFF.toByte(), 0xFF.toByte(), 0x2C, 0x01))
        assertEquals(20000, stats.lifetimeSteps)
        assertEquals(65535, stats.lifetimeActiveTime)
        assertEquals(300, stats.lifetimeWorkoutTime)
    }
}
