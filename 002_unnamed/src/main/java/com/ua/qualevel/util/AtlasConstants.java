/*
 * Holds shared constants for the footpod workout protocol: advertised device-name strings, packet
 * and field sizes, byte offsets, and bit masks and shifts. AtlasWorkout uses the masks, shifts,
 * TIMESTAMP_SIZE and ATLAS_ERROR to decode one workout's bytes. AtlasWorkoutData uses the packet
 * and per-workout sizes to lay incoming packets out in its buffers. The class has no state or
 * methods, and every member is a public static final value.
 */
package com.ua.qualevel.util;

/**
 * Atlas Constants.
 * @hide
 */
public class AtlasConstants {
    //UA Device Names
    public static final String ATLAS_SIM = "FP_SIMU_B";
    public static final String ATLAS_V1 = "UA Footpod";
    public static final String ATLAS_PRODUCTION = "UA Gemini II";
    public static final String ATLAS_UPDATER = "FootPod_UPD";
    public static final String ATLAS_DEBUG_A = "Foot Pod";
    public static final String ATLAS_DEBUG_B = "Footpod";
    public static final String ATLAS_DEBUG = "FootPod";

    //UA Device Messagings
    public static final int MAX_WORKOUT_STATE = 4;
    public static final int INVALID_WORKOUT_STATE = 3;
    public static final int MAX_DATA_PACKET_SIZE = 20;
    public static final int MIN_HEADER_PACKET_SIZE = 10;
    public static final int MIN_WORKOUT_SIZE = 3;

    public static final int DURATION_SIZE = 2;
    public static final int DISTANCE_SIZE = 2;
    public static final int TIMESTAMP_SIZE = 4;

    /**
     * AtlasWorkoutData reserves DATA_PER_WORKOUT bytes of workoutData and MAX_PACKETS_PER_WORKOUT
     * slots of rawData for each workout, so a capacity of 3 workouts gives 240 bytes and 15 packet
     * slots.
     */
    public static final int DATA_PER_WORKOUT = 80;
    public static final int MAX_PACKETS_PER_WORKOUT = 5;
    public static final int MAX_WORKOUTS = 5;
    public static final int MAX_STRIDE_DAYS = 5;

    public static final int HIGH_BLOCK_INDEX = 1;
    public static final int LOW_BLOCK_INDEX = 0;

    public static final int SELF_ASSESSMENT_MINIMUM_VALUE = 1;
    public static final int SELF_ASSESSMENT_MAXIMUM_VALUE = 10;

    //Atlas Constants
    public static final int SHORT_MASK = 0xFFFF;
    public static final int HIGH_BYTE_MASK = 0xFF00;
    public static final int LOW_BYTE_MASK = 0xFF;
    public static final int BYTE_MASK = 0xFF;
    public static final int HIGH_NIBBLE_MASK = 0xF0;
    public static final int LOW_NIBBLE_MASK = 0x0F;
    public static final int BYTE_SHIFT = 8;
    public static final int HALF_BYTE_SHIFT = 4;
    public static final int ACTIVITIES_PER_CALLBACK = 36;
    /**
     * Sentinel that AtlasWorkout parse methods return when the byte array is null; isValid treats
     * a field equal to it as unparsed.
     */
    public static final int ATLAS_ERROR = -1;

    //Conversion
    public static final int NANO_SECONDS_IN_A_MILLISECOND = 1000000;
    public static final int MILLISECONDS_IN_A_SECOND = 1000;
    public static final int METERS_IN_KM = 1000;
    public static final double METERS_IN_MILE = 1609.344;

    //Atlas Syncing Status Offsets
    public static final int CURRENT_STRIDES_OFFSET = 0;
    /**
     * Stride offsets step by two bytes, from 0 for the current count to 8 for four days before.
     */
    public static final int STRIDES_ONE_DAY_BEFORE_OFFSET = 2;
    public static final int STRIDES_TWO_DAYS_BEFORE_OFFSET = 4;
    public static final int STRIDES_THREE_DAYS_BEFORE_OFFSET = 6;
    public static final int STRIDES_FOUR_DAYS_BEFORE_OFFSET = 8;

    //Jump Test Activation
    public static final int JUMP_TEST_AIR_TIME_MASK = 0x03;
    public static final int JUMP_TEST_AIR_TIME_BIT_SHIFT = 2;
    public static final int JUMP_TEST_START_MODE = 4;
    public static final int JUMP_TEST_STOP_MODE = 0;
    public static final int JUMP_TEST_INCOMING_BYTES_VALID_LENGTH = 5;

    //Data Series Constants
    public static final String DATA_SERIES_ADDRESS_CONTEXT_KEY = "context";
    public static final String DATA_SERIES_ADDRESS_CONTEXT_VALUE = "pre_jump_test";
    public static final String DATA_SERIES_ADDRESS_DATA_PATH_ID_KEY = "data_path_id";
    public static final String DATA_SERIES_ADDRESS_USER_ID_KEY = "mmf_user_id";

    //Atlas Workout Constants
    public static final int SPLIT_BYTES_IN_HEADER = 10;
    /**
     * WORKOUT_DATA_PER_PACKET equals MAX_DATA_PACKET_SIZE minus WORKOUT_DATA_OFFSET (20 - 2), so
     * formatPacket places packet index 3 of a workout at 3 * 18 = 54 bytes past that workout's
     * base.
     */
    public static final int SPLIT_BYTES_IN_PACKET = 18;
    public static final int WORKOUT_DATA_PER_PACKET = 18;
    public static final int WORKOUT_DATA_OFFSET = 2;
    public static final int ACTIVITY_INTERVAL = 15;

    //Workout Offsets
    public static final int MILE_MODE_BYTE_OFFSET = 9;
    /**
     * Each offset here is two more than the matching private offset in AtlasWorkout (6 vs 4, 8 vs
     * 6, 9 vs 7, 10 vs 8), the same two bytes that formatPacket skips before copying.
     */
    public static final int DISTANCE_BYTE_OFFSET = 6;
    public static final int DURATION_BYTE_OFFSET = 8;
    public static final int SPLITS_BYTE_OFFSET = 10;

    //Byte Masks
    public static final int MILE_MODE_BYTE_MASK = 0x80;
    /**
     * MILE_MODE_MASK is MILE_MODE_BYTE_MASK shifted left by BYTE_SHIFT (0x80 << 8), the same flag
     * bit in a 16-bit value.
     */
    public static final int MILE_MODE_MASK = 0x8000;
}
