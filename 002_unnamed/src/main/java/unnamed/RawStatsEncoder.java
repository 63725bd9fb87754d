/*
 * Packs activity statistics into a fixed 8-byte little-endian array. Callers fill a Stats instance
 * through its setters, whose step setters halve their input, and the constructor then serializes
 * some of those fields once into rawData. putMediumInt is a separate 3-byte writer for
 * caller-supplied buffers.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RawStatsEncoder {
    public static final class Stats {
        private int activeTime;
        private int lifetimeSteps;
        private int workoutDistance;
        private int workoutSteps;
        private int workoutTime;

        public static int getActiveTime(Stats stats) {
            return stats.activeTime;
        }

        public static int getLifetimeSteps(Stats stats) {
            return stats.lifetimeSteps;
        }

        public static int getWorkoutDistance(Stats stats) {
            return stats.workoutDistance;
        }

        public static int getWorkoutSteps(Stats stats) {
            return stats.workoutSteps;
        }

        public static int getWorkoutTime(Stats stats) {
            return stats.workoutTime;
        }

        public final void setActiveTime(int activeTime) {
            this.activeTime = activeTime;
        }

        public final void setLifetimeSteps(int lifetimeSteps) {
            // Integer division truncates, so 7 steps are stored as 3. A later encoding of 1000
            // lifetime steps stores 500 as bytes F4 01 00 00.
            this.lifetimeSteps = lifetimeSteps / 2;
        }

        public final void setWorkoutDistance(int workoutDistance) {
            this.workoutDistance = workoutDistance;
        }

        public final void setWorkoutSteps(int workoutSteps) {
            this.workoutSteps = workoutSteps / 2;
        }

        public final void setWorkoutTime(int workoutTime) {
            this.workoutTime = workoutTime;
        }
    }

    private byte[] rawData;

    public RawStatsEncoder(Stats stats, int unused) {
        this(stats);
    }

    private RawStatsEncoder(Stats stats) {
        // The layout AtlasLifeStats(byte[]) reads, little-endian: the halved lifetime steps (4 bytes),
        // then active time and workout time (2 bytes each).
        ByteBuffer stream = ByteBuffer.allocate(4 + 2 + 2).order(ByteOrder.LITTLE_ENDIAN);
        stream.putInt(Stats.getLifetimeSteps(stats));
        // The cast keeps only the low 16 bits, so values above 32767 wrap around.
        stream.putShort((short) Stats.getActiveTime(stats));
        stream.putShort((short) Stats.getWorkoutTime(stats));

        this.rawData = stream.array();
    }

    // Writes the lowest three bytes of value, least significant first.
    public static void putMediumInt(int value, ByteBuffer buffer) {
        // For 0x123456 the bytes written are 56 34 12, and any bits above the third byte are
        // dropped.
        byte[] rawData = new byte[] {
            (byte) (value & 0xFF),
            (byte) ((value >> 8) & 0xFF),
            (byte) ((value >> 16) & 0xFF)
        };
        buffer.put(rawData);
    }

    public final byte[] getRawData() {
        // Returns the internal array itself, so changes made by a caller show up in this encoder.
        return this.rawData;
    }
}
