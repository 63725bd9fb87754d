/*
 * Builds V1 workout records by hand, wraps them as indexed packets and feeds them to
 * AtlasWorkoutData through processPacket in arrival order, then checks the parsed workouts and the
 * finished flag. An index 0 packet begins a workout, and a record longer than one packet continues
 * in packets with later indexes. The last test reads single status bytes through
 * AtlasV1WorkoutUtil.
 */
package com.ua.qualevel.feature.workout

import com.ua.qualevel.core.feature.workout.AtlasAutoStartState
import com.ua.qualevel.core.feature.workout.AtlasWorkoutState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shoe's V1 workout packets, as the workout feature reads them into workouts. */
@RunWith(RobolectricTestRunner::class)
class AtlasWorkoutDataTest {

    /** Index, timestamp, distance and duration (little-endian), then 12-bit splits packed two in three bytes. */
    private fun workoutBytes(timestamp: Int, distance: Int, duration: Int, splits: IntArray): ByteArray {
        val out = ArrayList<Byte>()
        // Little-endian: the timestamp takes four bytes and distance and duration two each, which
        // gives an eight-byte header before the splits.
        for (i in 0 until 4) out.add((timestamp shr (8 * i)).toByte())
        out.add(distance.toByte()); out.add((distance shr 8).toByte())
        out.add(duration.toByte()); out.add((duration shr 8).toByte())
        // A pair of splits takes three bytes and a lone last split two, so 9 splits take 4 × 3 + 2
        // = 14 bytes and the whole record 22.
        var i = 0
        while (i < splits.size) {
            val a = splits[i]
            val b = if (i + 1 < splits.size) splits[i + 1] else 0
            out.add(a.toByte())
            // The middle byte holds the first split's top four bits in its low half and the second
            // split's bottom four bits in its high half; 300 and 290 give 0x2C, 0x21, 0x12.
            out.add(((a shr 8) and 0x0F or ((b and 0x0F) shl 4)).toByte())
            if (i + 1 < splits.size) out.add((b shr 4).toByte())
            i += 2
        }
        return out.toByteArray()
    }

    /**
     * Puts the packet index and a zero byte in front, so an n-byte record becomes an n + 2 byte
     * packet.
     */
    private fun packet(index: Int, data: ByteArray) = byteArrayOf(index.toByte(), 0) + data

    @Test
    fun oneHeaderPacketGivesAFinishedKilometreWorkout() {
        // The argument matches the number of workouts each test sends, and isFinished turns true
        // once that many are done.
        val data = AtlasWorkoutData(1)
        data.processPacket(packet(0, workoutBytes(1_700_000_000, 2000, 600, intArrayOf(300, 290))))

        assertTrue(data.isFinished)
        val workout = data.workouts[0]
        assertEquals(1_700_000_000, workout.timestamp)
        assertEquals(2000, workout.distance)
        assertEquals(600, workout.duration)
        assertFalse(workout.isMileMode)
        assertArrayEquals(intArrayOf(300, 290), workout.splits)
        assertEquals(1, data.getWorkoutsFromDate(1_600_000_000).size)
        assertEquals(0, data.getWorkoutsFromDate(1_800_000_000).size)
    }

    @Test
    fun mileWorkoutSplitsRunOnIntoTheNextPacket() {
        val splits = IntArray(9) { 480 + it }
        // 9 miles; bit 15 of the duration is the mile flag.
        val bytes = workoutBytes(1_700_000_000, 14_500, 0x8000 or 3000, splits)
        assertEquals(22, bytes.size)
        assertEquals(2, AtlasV1WorkoutUtil.getPacketsInWorkout(packet(0, bytes)))

        val data = AtlasWorkoutData(1)
        // Bytes 0 to 17 go first and the last four follow in packet 1; until then the workout is
        // incomplete.
        data.processPacket(packet(0, bytes.copyOfRange(0, 18)))
        assertFalse(data.isFinished)
        data.processPacket(packet(1, bytes.copyOfRange(18, 22)))

        assertTrue(data.isFinished)
        val workout = data.workouts[0]
        assertTrue(workout.isMileMode)
        // The mile flag is stripped from the duration: 0x8000 or 3000 reads back as 3000.
        assertEquals(3000, workout.duration)
        assertArrayEquals(splits, workout.splits)
    }

    @Test
    fun shortMiddlePacketMarksTheWorkoutBadAndTheNextOneStillParses() {
        val data = AtlasWorkoutData(2)
        val long = workoutBytes(1_700_000_000, 14_500, 0x8000 or 3000, IntArray(9) { 500 })
        // Expects two packets, but the header is cut short.
        data.processPacket(packet(0, long.copyOfRange(0, 12)))
        // 12 + 4 bytes fall short of the 22 the header announced, so slot 0 is left null.
        data.processPacket(packet(1, long.copyOfRange(18, 22)))
        // A fresh index 0 packet starts the next workout, which parses despite the broken one
        // before it.
        data.processPacket(packet(0, workoutBytes(1_700_000_100, 1500, 400, intArrayOf(400))))

        assertTrue(data.isFinished)
        assertNull(data.workouts[0])
        assertEquals(1500, data.workouts[1].distance)
        assertArrayEquals(intArrayOf(400), data.workouts[1].splits)
    }

    @Test
    fun aBadLastWorkoutStillFinishesWithTheEarlierOne() {
        val data = AtlasWorkoutData(2)
        data.processPacket(packet(0, workoutBytes(1_700_000_000, 1500, 400, intArrayOf(400))))
        val long = workoutBytes(1_700_000_100, 14_500, 0x8000 or 3000, IntArray(9) { 500 })
        // The last workout expects two packets, but its header is cut short.
        data.processPacket(packet(0, long.copyOfRange(0, 12)))

        assertTrue(data.isFinished)
        assertEquals(1500, data.workouts[0].distance)
        assertNull(data.workouts[1])
    }

    @Test
    fun statusBytesGiveWorkoutAndAutoStartStates() {
        assertEquals(AtlasWorkoutState.INACTIVE, AtlasV1WorkoutUtil.getWorkoutState(byteArrayOf(0x30)))
        assertEquals(AtlasWorkoutState.ACTIVE, AtlasV1WorkoutUtil.getWorkoutState(byteArrayOf(0x32)))
        assertEquals(AtlasWorkoutState.UNKNOWN, AtlasV1WorkoutUtil.getWorkoutState(byteArrayOf(0x07)))
        assertEquals(AtlasWorkoutState.UNKNOWN, AtlasV1WorkoutUtil.getWorkoutState(null))
        // 0x32 reads as ACTIVE and also as ARMED, so both readers take the same status byte.
        assertEquals(AtlasAutoStartState.ARMED, AtlasV1WorkoutUtil.getAutoStartState(byteArrayOf(0x32)))
        assertEquals(AtlasAutoStartState.STOP_SEQUENCE_STARTED, AtlasV1WorkoutUtil.getAutoStartState(byteArrayOf(0x50)))
        assertEquals(AtlasAutoStartState.UNKNOWN, AtlasV1WorkoutUtil.getAutoStartState(byteArrayOf(0xF3.toByte())))
    }
}
