/*
 * Queries an NTP server over UDP, once per call to requestTime, and keeps the last good answer.
 * The request is a 48-byte client packet stamped with the local wall-clock time. The reply is read
 * back into the same buffer, and the server's timestamps give the offset between the two clocks.
 * Both results stay 0 until the first success, and a failed call leaves the earlier values as they
 * are.
 */
package com.velvadex.android.time

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Asks an NTP server for the time (SNTP, RFC 4330). After a successful request, ntpTime is the
 * server's time corrected by half the round trip, taken at ntpTimeReference on the
 * elapsedRealtime clock.
 */
class SntpClient {
    var ntpTime: Long = 0
        private set
    var ntpTimeReference: Long = 0
        private set

    /**
     * Any exception, such as an unknown host, no reply within timeout milliseconds, or a send
     * failure, yields false; use closes the socket in every case.
     */
    fun requestTime(host: String, timeout: Int): Boolean {
        return try {
            DatagramSocket().use { socket ->
                socket.soTimeout = timeout
                val address = InetAddress.getByName(host)
                val buffer = ByteArray(NTP_PACKET_SIZE)
                // Leap indicator 0, version 3, mode 3 (client).
                buffer[0] = (NTP_VERSION shl 3 or NTP_MODE_CLIENT).toByte()
                val requestTime = System.currentTimeMillis()
                // The wall clock is read once for the packet, and elapsed ticks time the round
                // trip, so a wall-clock change during the wait does not distort it.
                val requestTicks = SystemClock.elapsedRealtime()
                writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
                socket.send(DatagramPacket(buffer, buffer.size, address, NTP_PORT))
                val response = DatagramPacket(buffer, buffer.size)
                // The reply overwrites the request in the shared buffer, so the reads below see
                // the server's fields.
                socket.receive(response)
                val responseTicks = SystemClock.elapsedRealtime()
                val responseTime = requestTime + (responseTicks - requestTicks)

                val originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET)
                val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
                val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
                // The offset is ((T2 - T1) + (T3 - T4)) / 2. For example, sent at 1000, received
                // by the server at 1600, sent back at 1610 and seen at 1030 gives (600 + 580) / 2
                // = 590, so ntpTime becomes 1620.
                val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
                ntpTime = responseTime + clockOffset
                ntpTimeReference = responseTicks
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun read32(buffer: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in 0 until 4) {
            // The 0xff mask stops a negative byte from sign-extending into the higher bits.
            value = (value shl 8) or (buffer[offset + i].toLong() and 0xff)
        }
        return value
    }

    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        // The fraction counts units of 1/2^32 second, so 0x80000000 gives 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        var seconds = time / 1000L
        val milliseconds = time - seconds * 1000L
        seconds += OFFSET_1900_TO_1970
        // Milliseconds are scaled to units of 1/2^32 second, so 250 ms becomes 0x40000000.
        val fraction = milliseconds * 0x100000000L / 1000L
        for (i in 0 until 4) {
            // Each 32-bit field is written big-endian, and toByte keeps the low 8 bits of each
            // shift.
            buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    private companion object {
        const val NTP_PORT = 123
        const val NTP_PACKET_SIZE = 48
        const val NTP_MODE_CLIENT = 3
        const val NTP_VERSION = 3
        const val ORIGINATE_TIME_OFFSET = 24
        const val RECEIVE_TIME_OFFSET = 32
        const val TRANSMIT_TIME_OFFSET = 40

        // Seconds from 1 January 1900, NTP's epoch, to 1 January 1970.
        const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L
    }
}
