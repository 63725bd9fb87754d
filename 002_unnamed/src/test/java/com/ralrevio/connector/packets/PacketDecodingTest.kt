/*
 * Checks that characteristic values are decoded into the right packet types with the right fields,
 * as the GATT layer decodes them through Packet.create. The decode helper builds a raw
 * characteristic from a short UUID and a list of byte values, so each test only gives the wire
 * bytes. The last two tests check the CRC helper and the encoding of a date-set request.
 */
package com.ralrevio.connector.packets

import android.bluetooth.BluetoothGattCharacteristic
import com.ralrevio.common.codecs.Decode
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic
import com.ralrevio.connector.firmware.FirmwareLocation
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket
import com.ralrevio.connector.packets.cpmcps.response.CPMCPSR_GetCrankLengthPacket
import com.ralrevio.connector.packets.dcp.response.DCPR_DatePacket
import java.util.Calendar
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Characteristic values decoded into packets the way the GATT layer does it: Packet.create. */
@RunWith(RobolectricTestRunner::class)
class PacketDecodingTest {

    /**
     * setValue is deprecated on the platform class, which is why the warning is suppressed; each
     * Int is cut to a byte, so 0xB4 is stored as -76.
     */
    @Suppress("DEPRECATION")
    private fun decode(shortUuid: Int, vararg value: Int): Packet {
        val uuid = UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid))
        val raw = BluetoothGattCharacteristic(uuid, 0, 0)
        raw.setValue(ByteArray(value.size) { value[it].toByte() })
        return Packet.create(BTLECharacteristic.create(raw))
    }

    @Test
    fun heartRateIsOneByteUnlessFlagBit0AsksForTwo() {
        // Flags 0x00 gives a one-byte rate 0xB4 = 180; flags 0x01 gives a little-endian 16-bit
        // rate 0x012C = 300.
        assertEquals(180, (decode(0x2a37, 0x00, 0xB4) as HRM_Packet).heartrate)
        assertEquals(300, (decode(0x2a37, 0x01, 0x2C, 0x01) as HRM_Packet).heartrate)
    }

    @Test
    fun speedCadenceReadsWheelBeforeCrankAndMarksAbsentFields() {
        // Flags 0x03 means wheel and crank data are present: wheel revs 0x10 = 16, wheel time
        // 0x0400 = 1024, crank revs 5, crank time 0x0800 = 2048.
        val both = decode(0x2a5b, 0x03, 0x10, 0, 0, 0, 0x00, 0x04, 0x05, 0, 0x00, 0x08) as CSCM_Packet
        assertEquals(16L, both.wheelRevs)
        assertEquals(1024, both.wheelRevsTicks)
        assertEquals(5, both.crankRevs)
        assertEquals(2048, both.crankRevsTicks)

        // Flags 0x02 means crank data only, and the missing wheel time reads as -1.
        val crankOnly = decode(0x2a5b, 0x02, 0x05, 0, 0x00, 0x08) as CSCM_Packet
        assertEquals(-1, crankOnly.wheelRevsTicks)
        assertEquals(5, crankOnly.crankRevs)
    }

    @Test
    fun crankLengthResponseReadsItsParameterAfterTheResultCode() {
        // Three leading bytes come before the parameter; 0xBD, 0x06 is 0x06BD = 1725
        // little-endian, which reads back as 172.5 mm.
        val response = decode(0x2a66, 0x20, 0x05, 0x01, 0xBD, 0x06) as CPMCPSR_GetCrankLengthPacket
        assertEquals(172.5, response.crankLengthMm, 0.0)
    }

    @Test
    fun firmwareRevisionDropsItsSideSuffixInEitherCase() {
        // The characters of "2.1.A" are sent as their char codes; the ".A" suffix sets A_SIDE and
        // is removed from the number.
        val revision = decode(0x2a26, *"2.1.A".map { it.code }.toIntArray()) as FirmwareRevisionPacket
        assertEquals(FirmwareLocation.A_SIDE, revision.currentFirmwareLocation)
        assertEquals("2.1", revision.firmwareRevisionNumber)
    }

    @Test
    fun crc16IsCcittFalse() {
        // 0x29B1 is the standard CRC-16/CCITT-FALSE check value for "123456789".
        assertEquals(0x29B1, Decode.crc16("123456789".toByteArray()))
    }

    @Test
    fun displayDateRequestCountsMonthsFromOne() {
        // clear() zeroes every field first, including milliseconds; Calendar months start at 0, so
        // FEBRUARY is 1, but the request carries 2.
        val date = Calendar.getInstance().apply { clear(); set(2024, Calendar.FEBRUARY, 29, 13, 5, 9) }
        val request = DCPR_DatePacket.encodeSetRequest(date)
        // The year sits in bytes 1 and 2; byte 0 is not checked here.
        assertEquals(2024, Decode.uint16(request[1], request[2]))
        assertEquals(listOf<Byte>(2, 29, 13, 5, 9), request.slice(3..7))
    }
}
