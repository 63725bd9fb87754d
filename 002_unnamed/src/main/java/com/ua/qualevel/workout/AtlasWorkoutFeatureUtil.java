/*
 * Static helpers decoding raw characteristic bytes for the workout feature. The state byte splits
 * into a state in its low nibble and an auto-start value in its high nibble, which is only logged.
 * Packet fields are unsigned 16-bit little-endian values: an index at offset 0, a distance at
 * offset 6 and a duration at offset 8 whose top bit selects mile mode. getPacketsInWorkout
 * combines these fields into a packet count. Null or too-short input gives -1.
 */
package com.ua.qualevel.workout;

import com.ua.qualevel.deviceinfo.AtlasBleUtil;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class AtlasWorkoutFeatureUtil {
    private final static String TAG = AtlasWorkoutFeatureUtil.class.getSimpleName();

    /**
     * Parses the workout state from Characteristic Data
     *
     * @param data raw characteristic value
     * @return the workout state in the low nibble, or -1 if it cannot be parsed
     */
    public static int getWorkoutStateFromData(UUID characteristicUUID, byte[] data) {
        int workoutState = -1;
        if ((data != null) && AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE, characteristicUUID)) {
            // Masking with 0xFF keeps the byte unsigned before splitting; e.g. 0x21 gives state 1
            // and auto-start 2.
            int tempState = data[0] & 0xFF;

            workoutState = tempState & 0x0F;
            int autoStartState = (tempState >> 4) & 0x0F;

            DeviceLog.info("Current auto start state: %x2", autoStartState);
        }
        return workoutState;
    }

    public static int getPacketIndex(byte[] data) {
        int packetIndex = -1;
        if ((data != null) && (data.length >= 2)) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // The short is masked to 0..65535; bytes 0x01, 0x02 give 0x0201 = 513.
            packetIndex = buffer.getShort() & 0xFFFF;
        }
        return packetIndex;
    }

    public static int getPacketsInWorkout(byte[] publicData) {
        int packetsInWorkout = -1;
        if ((publicData != null) && (publicData.length >= 3)) {
            ByteBuffer buffer = ByteBuffer.wrap(publicData);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            int distance = getDistanceFromPacket(publicData);
            int duration = getDurationFromPacket(publicData);
            boolean mileMode = isMileMode(duration);
            int numSplits = getNumSplits(mileMode, distance);

            // Every two splits take three bytes and an odd last split two more; e.g. 5 splits give
            // 2*3+2 = 8 bytes.
            int workoutSizeInBytes = (numSplits / 2) * 3;
            if (numSplits % 2 != 0) {
                workoutSizeInBytes += 2;
            }

            packetsInWorkout = 1;
            // Up to 10 bytes count against the first packet and each further packet takes up to
            // 18, rounding up: 8 bytes give 1 packet, 15 give 1+1 = 2, and 46 give 1+2 = 3.
            if (workoutSizeInBytes > 10) {
                workoutSizeInBytes = workoutSizeInBytes - 10;
                packetsInWorkout += workoutSizeInBytes / 18;
                if (workoutSizeInBytes % 18 != 0) {
                    packetsInWorkout++;
                }
            }
        }
        return packetsInWorkout;
    }

    public static int getDistanceFromPacket(byte[] currentPacketData) {
        int distance = -1;
        if ((currentPacketData != null) && (currentPacketData.length >= 8)) {
            ByteBuffer buffer = ByteBuffer.wrap(currentPacketData);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            distance = buffer.getShort(6) & 0xFFFF;
        }
        return distance;
    }

    public static int getDurationFromPacket(byte[] currentPacketData) {
        int duration = -1;
        if ((currentPacketData != null) && (currentPacketData.length >= 10)) {
            ByteBuffer buffer = ByteBuffer.wrap(currentPacketData);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // The returned duration still carries the unit flag in bit 15, which isMileMode reads.
            duration = buffer.getShort(8) & 0xFFFF;
        }
        return duration;
    }

    public static int getNumSplits(boolean mileMode, int distance) {
        int numSplits;

        if (mileMode) {
            // Truncates to whole splits: in mile mode 5000 gives 3 (about 3.1), otherwise 5000 /
            // 1000 gives 5.
            double distanceInMiles = (double) distance / 1609.344d;
            numSplits = (int) distanceInMiles;
        } else {
            numSplits = distance / 1000;
        }

        return numSplits;
    }

    public static boolean isMileMode(int duration_with_units) {
        // Any value with bit 15 set, e.g. 0x8000 and above, selects miles.
        return (duration_with_units & 0x8000) != 0;
    }

}
