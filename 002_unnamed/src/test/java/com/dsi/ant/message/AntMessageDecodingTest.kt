/*
 * Builds raw ANT frames as a length byte, a message id and content. Checks that these frames parse
 * into the expected message classes and fields, that a wrong length byte is rejected, and that a
 * host message's written content parses back to the same values.
 */
package com.dsi.ant.message

import com.dsi.ant.message.fromant.AntMessageFromAnt
import com.dsi.ant.message.fromant.BroadcastDataMessage
import com.dsi.ant.message.fromant.ChannelEventMessage
import com.dsi.ant.message.fromant.ChannelIdMessage
import com.dsi.ant.message.fromant.ChannelResponseMessage
import com.dsi.ant.message.fromant.ChannelStatusMessage
import com.dsi.ant.message.fromhost.AntMessageFromHost
import com.dsi.ant.message.fromhost.MessageFromHostType
import com.dsi.ant.message.fromhost.SerialNumberSetChannelIdMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Raw ANT messages (length, id, content) read into their message classes, and host messages written. */
class AntMessageDecodingTest {

    /**
     * The length byte counts the content only, not the id. Each Int is cut to its low byte, so
     * 0xF8 is stored as -8.
     */
    private fun raw(id: Int, vararg content: Int): ByteArray =
        byteArrayOf(content.size.toByte(), id.toByte()) + ByteArray(content.size) { content[it].toByte() }

    private fun read(id: Int, vararg content: Int) = AntMessageFromAnt.createAntMessage(raw(id, *content))

    @Test
    fun id0x40IsAnEventWhenTheInitiatingIdIsOneElseAResponse() {
        // The content is channel 0, initiating id 0x01 and code 0x07. An initiating id of 1 makes
        // the message an event.
        assertEquals(EventCode.CHANNEL_CLOSED, (read(0x40, 0, 0x01, 0x07) as ChannelEventMessage).eventCode)

        val response = read(0x40, 0, 0x4B, 0x15) as ChannelResponseMessage
        assertEquals(0x4B, response.initiatingMessageId)
        assertEquals(ResponseCode.CHANNEL_IN_WRONG_STATE, response.responseCode)
    }

    @Test(expected = IllegalArgumentException::class)
    fun lengthByteMustMatchTheContent() {
        // Three content bytes follow but the length byte claims 9, so parsing must throw.
        AntMessageFromAnt.createAntMessage(raw(0x4E, 0, 1, 2).also { it[0] = 9 })
    }

    @Test
    fun channelStatusAndChannelIdUnpackTheirBitFields() {
        val status = read(0x52, 0, 0x43) as ChannelStatusMessage
        assertEquals(ChannelType.SLAVE_RECEIVE_ONLY, status.channelType)
        assertEquals(ChannelState.TRACKING, status.channelState)

        // The device number is little-endian, so 0x34 then 0x12 gives 0x1234. In the type byte
        // 0xF8, the top bit is the pairing flag and device type 0x78 sits below it.
        val id = (read(0x51, 0, 0x34, 0x12, 0x80 or 0x78, 0x01) as ChannelIdMessage).channelId
        assertEquals(0x1234, id.deviceNumber)
        assertEquals(0x78, id.deviceType)
        assertTrue(id.pairingBit)
        assertEquals(1, id.transmissionType)
    }

    @Test
    fun broadcastPayloadAndExtendedChannelId() {
        val plain = read(0x4E, 0, 1, 2, 3, 4, 5, 6, 7, 8) as BroadcastDataMessage
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), plain.payload)
        assertFalse(plain.hasExtendedData())

        // An 0x80 byte after the eight payload bytes brings a channel id. Its bytes 0x39, 0x30 are
        // little-endian 0x3039, which is 12345.
        val extended = read(0x4E, 0, 1, 2, 3, 4, 5, 6, 7, 8, 0x80, 0x39, 0x30, 0x78, 0x01) as BroadcastDataMessage
        assertTrue(extended.hasExtendedData())
        assertEquals(12345, extended.extendedData.channelId.deviceNumber)
    }

    @Test
    fun hostMessageContentReadsBackThroughTheFactory() {
        // Channel 3 comes first, then 0xF8, which is device type 0x78 with the pairing bit set,
        // the same layout the channel id test reads.
        val content = SerialNumberSetChannelIdMessage(true, 0x78, 5).getMessageContent(3, 0)
        assertEquals(3.toByte(), content[0])
        assertEquals(0xF8.toByte(), content[1])

        val read = AntMessageFromHost.createAntMessage(MessageFromHostType.SERIAL_NUMBER_SET_CHANNEL_ID, content)
            as SerialNumberSetChannelIdMessage
        assertTrue(read.pair)
        assertEquals(0x78, read.deviceType)
        assertEquals(5, read.transmissionType)
    }
}
