package com.ua.qualevel.feature.workout;

import com.ua.qualevel.core.feature.workout.AtlasAutoStartState;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.ua.dalnelia.DeviceLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Class for extracting information from Atlas V1 workout packets.
 *
 */
public class AtlasV1WorkoutUtil {

    private static final String TAG = AtlasV1WorkoutUtil.class.getSimpleName();

    /**
     * Returns the current state of auto start that is encoded into the height data byte array.
     *
     * @param heightData the byte array with height information.
     * @return the current auto start state.
     */
    public static AtlasAutoStartState getAutoStartState(byte[] heightData) {
        // A null array maps to UNKNOWN, but an empty array is not checked and would throw on index
        // 0.
        if (heightData == null) {
            return AtlasAutoStartState.UNKNOWN;
        }

        // get the upper 4 bits of the first byte.
        final int firstByte = heightData[0];
        // The shift keeps the sign of a negative byte, so the 0x0F mask is needed. For example
        // 0xF3 becomes -13, and -13 >> 4 is -1, which the mask turns into 15.
        final int autoStart = (firstByte >> 4) & 0x0F;

        DeviceLog.info("Current auto start state: %x2", autoStart);

        switch (autoStart) {
            case 0x0:
                return AtlasAutoStartState.DISABLED;
            case 0x1:
                return AtlasAutoStartState.ACTIVITY_MODE_ENABLED;
            case 0x2:
                return AtlasAutoStartState.RSC_MODE_ENABLED;
            case 0x3:
                return AtlasAutoStartState.ARMED;
            case 0x4:
                return AtlasAutoStartState.STARTED;
            case 0x5:
                return AtlasAutoStartState.STOP_SEQUENCE_STARTED;
            default:
                return AtlasAutoStartState.UNKNOWN;
        }
    }

    /**
     * Bytes 6-7 hold the total distance as an unsigned little-endian short (0 to 65535). The
     * result is -1 when the packet is null or shorter than 8 bytes.
     */
    public static int getDistanceFromPacket(byte[] workoutPacket) {
        if (workoutPacket == null || workoutPacket.length < 8) {
            return -1;
        }
        final ByteBuffer buffer = ByteBuffer.wrap(workoutPacket);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The & 0xFFFF turns the signed short into an unsigned value. Bytes 0x10 0x27 give 10000.
        return buffer.getShort(6) & 0xFFFF;
    }

    /**
     * Bytes 8-9 hold the total duration, unsigned little-endian. Bit 15 of this value is the
     * mile-mode flag and is not masked off here.
     */
    public static int getDurationFromPacket(byte[] workoutPacket) {
        if (workoutPacket == null || workoutPacket.length < 10) {
            return -1;
        }
        final ByteBuffer buffer = ByteBuffer.wrap(workoutPacket);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getShort(8) & 0xFFFF;
    }

    /**
     * Splits are counted only for whole miles or whole kilometres, truncating toward zero. 5000
     * gives 3 in mile mode and 5 otherwise. A -1 distance gives 0 in both modes.
     */
    public static int getNumSplits(boolean mileMode, int distance) {

        final double metersPerMile = 1609.344;

        if(mileMode) {
            return (int)((double)distance / metersPerMile);
        }
        else{
            return (distance / 1000);
        }

    }

    /**
     * This is the same packet index as AtlasWorkoutData.getIndex, but read unsigned. Both bytes
     * are unsigned here, so it cannot go negative.
     */
    public static int getPacketIndex(byte[] workoutPacket) {
        if (workoutPacket == null || workoutPacket.length < 2) {
            return -1;
        }
        final ByteBuffer buffer = ByteBuffer.wrap(workoutPacket);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getShort() & 0xFFFF;
    }

    /**
     * Returns how many packets were in the workout.
     *
     * The first packet holds up to 10 bytes of split data, every further packet up to 18.
     */
    public static int getPacketsInWorkout(byte[] workoutPacket) {
        if (workoutPacket == null) {
            return -1;
        }

        // A packet of 3 to 9 bytes passes this check, but the distance and duration readers then
        // return -1. That yields 0 splits and a result of 1.
        if (workoutPacket.length < 3) {
            return -1;
        }

        final ByteBuffer buffer = ByteBuffer.wrap(workoutPacket);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        final int totalDistance = getDistanceFromPacket(workoutPacket);
        final int totalDuration = getDurationFromPacket(workoutPacket);

        final boolean mileMode = isMileMode(totalDuration);
        final int numSplits = getNumSplits(mileMode, totalDistance);

        final int initialPackets = 10;
        final int bytesPerSplit = 18;

        int splitBytes = 0;

        // Every 2 splits take up 3 bytes (12 bits each)
        splitBytes += (numSplits / 2) * 3;

        // if numsplits is odd, the last split takes up 2 bytes
        if (numSplits % 2 != 0) {
            splitBytes += 2;
        }

        // find number of splits in bytes,
        // to determine total number of packets
        int packetsInWorkout = 1;

        // In this branch splitTimes needs 10 bytes after the header packet, so 26 splits use 39
        // bytes: 1 + 29/18 + 1 = 3 packets.
        if (splitBytes <= initialPackets) {
            return packetsInWorkout;
        } else {
            splitBytes -= initialPackets;
            packetsInWorkout += splitBytes / bytesPerSplit;

            if ((splitBytes % bytesPerSplit) != 0) {
                packetsInWorkout++;
            }
        }

        return packetsInWorkout;
    }

    /**
     * Parses a byte array and returns the current workout state.
     *
     * @param statusData the workout status byte.
     * @return the current workout state.
     */
    public static AtlasWorkoutState getWorkoutState(byte[] statusData) {
        if (statusData == null) {
            return AtlasWorkoutState.UNKNOWN;
        }

        final int workoutState = statusData[0] & 0x0F;

        DeviceLog.info(TAG + "- current workout state: %x2", workoutState);

        switch (workoutState) {
            case 0x00:
                return AtlasWorkoutState.INACTIVE;
            case 0x01:
                return AtlasWorkoutState.ACTIVE;
            case 0x02:
                return AtlasWorkoutState.ACTIVE;
            case 0x03:
                return AtlasWorkoutState.ACTIVE;
            default:
                return AtlasWorkoutState.UNKNOWN;
        }
    }

    /**
     * The flag is bit 15 of the raw duration field from getDurationFromPacket.
     */
    public static boolean isMileMode(int duration) {
        return ((duration & 0x8000) != 0);
    }
}
