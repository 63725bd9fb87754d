/*
 * Checks how a firmware text file loads and is sent as packets. load writes an "@E000" address
 * line and then the code bytes as hex. Each test resets the code pointer and pulls opcodes from
 * encodeDataPacket until hasDataToSend turns false.
 */
package com.ralrevio.connector.firmware

import com.ralrevio.connector.packets.firmware.FCP_Packet.FCP_OpCode
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A firmware text file parsed into code blocks and sent as block start, data, block end packets. */
@RunWith(RobolectricTestRunner::class)
class WBFirmwareTest {

    private fun load(codeBytes: Int): WBFirmware {
        // The bytes count 00, 01 and so on, wrapping after FF because of the 0xFF mask.
        val data = (0 until codeBytes).joinToString(" ") { String.format("%02X", it and 0xFF) }
        return WBFirmware().also { it.loadLines(listOf("@E000", data)) }
    }

    @Test
    fun codePastOneKilobyteStartsTheNextBlock() {
        // 1030 bytes is 6 bytes more than one kilobyte, so a second DATA_BLOCK_START follows the
        // first block.
        val firmware = load(1030)
        assertEquals(1030, firmware.codeSize())
        assertEquals(0xE000L, firmware.ulBaseAddress())
        firmware.resetCodePointer()
        // Each call fills a fresh 20-byte buffer and returns the opcode code of the packet it
        // wrote.
        val blockStarts = generateSequence { if (firmware.hasDataToSend()) firmware.encodeDataPacket(ByteBuffer.allocate(20)) else null }
            .count { it == FCP_OpCode.DATA_BLOCK_START.code }
        assertEquals(2, blockStarts)
    }

    @Test
    fun packetsRunStartDataEndThenEndOfTransfer() {
        val firmware = load(20)
        firmware.resetCodePointer()
        val ops = generateSequence { if (firmware.hasDataToSend()) firmware.encodeDataPacket(ByteBuffer.allocate(20)) else null }.toList()
        assertEquals(
            listOf(FCP_OpCode.DATA_BLOCK_START, FCP_OpCode.DATA_PACKET, FCP_OpCode.DATA_PACKET, FCP_OpCode.DATA_BLOCK_END, FCP_OpCode.END_TRANSFER)
                .map { it.code },
            ops)
        assertFalse(firmware.hasDataToSend())
    }
}
