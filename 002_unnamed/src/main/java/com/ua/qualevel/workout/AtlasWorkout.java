/*
 * Decodes one workout record from a byte buffer at a given offset: a 4-byte little-endian
 * timestamp, a 16-bit distance at +4, a 15-bit duration at +6 whose top bit at +7 is the mile-mode
 * flag, and packed 12-bit splits from +8. The constructor runs each parser once and stores the
 * results in fields read through getters. On a null array each parser returns ATLAS_ERROR or null,
 * and isValid reports that. equals and hashCode work on the decoded fields, not the bytes.
 */
package com.ua.qualevel.workout;

import com.ua.qualevel.util.AtlasConstants;
import com.ua.dalnelia.DeviceLog;

/**
 * Contains data from a UA Workout Transaction.
 * @hide
 */
public class AtlasWorkout {
    private static final int INITIAL_PRIME_SEED = 11;
    private static final int DETAIL_PRIME_SEED = 13;

    private static final int MODE_OFFSET = 7;
    private static final int SPLIT_OFFSET = 8;
    private static final int DISTANCE_OFFSET = 4;
    private static final int DURATION_OFFSET = 6;

    private int timestamp;
    private int distance;
    private int duration;
    private boolean mile_mode;
    private int[] splits;

    private final static String TAG = AtlasWorkout.class.getSimpleName();

    public AtlasWorkout(byte[] data, int offset) {
        this.timestamp = -1;
        this.distance = -1;
        this.duration = -1;
        this.splits = null;

        timestamp = parseTimestamp(data, offset);
        distance = parseDistance(data, offset);
        duration = parseDuration(data, offset);
        mile_mode = parseMode(data, offset);
        // parseSplits must run last because it reads the mile_mode and distance fields set above
        // to decide how many splits to read.
        splits = parseSplits(data, offset);
    }

    private int parseTimestamp(byte[] data, int offset) {
        int timestamp = AtlasConstants.ATLAS_ERROR;

        if (data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Timestamp.", TAG);
            return timestamp;
        }

        timestamp = 0;

        for (int byteNum = 0; byteNum < AtlasConstants.TIMESTAMP_SIZE; byteNum++) {
            // Little-endian: byte k is masked to 0..255 and shifted by 8k, so bytes 0x10 0x27 0x00
            // 0x00 give 0x2710 = 10000; a top byte of 0x80 or more makes the int negative.
            int val = (data[offset + byteNum] & AtlasConstants.BYTE_MASK)
                    << (byteNum * AtlasConstants.BYTE_SHIFT);
            timestamp = timestamp | val;
        }

        return timestamp;
    }

    private int parseDistance(byte[] data, int offset) {
        int distance = AtlasConstants.ATLAS_ERROR;

        if (data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Distance.", TAG);
            return distance;
        }

        distance = 0;
        offset += DISTANCE_OFFSET;

        int val = (data[offset] & AtlasConstants.BYTE_MASK);
        distance = distance | val;

        val = (data[offset + 1] & AtlasConstants.BYTE_MASK) << AtlasConstants.BYTE_SHIFT;
        distance = distance | val;

        return distance;
    }

    private int parseDuration(byte[] data, int offset) {
        int duration = AtlasConstants.ATLAS_ERROR;

        if (data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Duration.", TAG);
            return duration;
        }

        duration = 0;
        offset += DURATION_OFFSET;

        int val = (data[offset] & AtlasConstants.BYTE_MASK);
        duration = duration | val;

        // Bit 0x80 of the high byte is cleared because it holds the mile-mode flag, so duration
        // spans 0..32767; bytes 0x34 0x92 give 0x1234 = 4660 with mile mode on.
        val = (data[offset + 1] & AtlasConstants.BYTE_MASK
                & ~AtlasConstants.MILE_MODE_BYTE_MASK) << AtlasConstants.BYTE_SHIFT;
        duration = duration | val;

        return duration;
    }

    private boolean parseMode(byte[] data, int offset) {
        boolean mile_mode = false;

        if (data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Mode.", TAG);
            return mile_mode;
        }

        offset += MODE_OFFSET;

        // Masking the signed byte with 0x80 yields 0x80 or 0 whatever its sign, so this reads the
        // same bit that parseDuration clears.
        int val = data[offset] & AtlasConstants.MILE_MODE_BYTE_MASK;

        if (val == AtlasConstants.MILE_MODE_BYTE_MASK) {
            mile_mode = true;
        }

        return mile_mode;
    }

    private int[] parseSplits(byte[] data, int offset) {
        int[] splits = null;

        if (data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Splits.", TAG);
            return splits;
        }

        int dataLength = AtlasWorkoutFeatureUtil.getNumSplits(mile_mode, distance);
        // If the buffer is shorter than offset plus the split count, splits stays null and isValid
        // returns false.
        boolean validParameters = data.length >= (offset + dataLength);

        if (validParameters) {
            splits = new int[dataLength];

            for (int i = 0; i < dataLength; i++) {
                // Splits are 12-bit values packed two per three bytes, so split i starts at byte i
                // + i/2 after offset + SPLIT_OFFSET: bytes 0, 1, 3, 4 and 6 for i = 0..4.
                boolean isEven = (i & 1) == 0;
                int byteOffset = i + i / 2;
                int offset_with_byteOffset = offset + SPLIT_OFFSET + byteOffset;

                int val = 0;

                // Byte n gives the low 8 bits and the low nibble of byte n+1 gives the top 4, so
                // for bytes 0xAB 0xCD 0xEF split 0 is 0xDAB.
                if (isEven) { //Take data[n] and data[n+1] and hack them together
                    val = val | (data[offset_with_byteOffset] & AtlasConstants.BYTE_MASK);
                    val = val | ((data[offset_with_byteOffset + 1] & AtlasConstants.LOW_NIBBLE_MASK)
                            << AtlasConstants.BYTE_SHIFT);
                } else {
                    // The high nibble of byte n gives the low 4 bits and byte n+1 gives the top 8,
                    // so with the same bytes split 1 is 0xC | 0xEF0 = 0xEFC.
                    val = val | ((data[offset_with_byteOffset] & AtlasConstants.HIGH_NIBBLE_MASK)
                            >> AtlasConstants.HALF_BYTE_SHIFT);
                    val = val | ((data[offset_with_byteOffset + 1] & AtlasConstants.BYTE_MASK)
                            << AtlasConstants.HALF_BYTE_SHIFT);
                }

                splits[i] = val;
            }
        }

        return splits;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isMileMode() {
        return mile_mode;
    }

    /**
     * Returns the internal array itself, so changing its elements changes what equals and hashCode
     * see.
     */
    public int[] getSplits() {
        return splits;
    }

    /**
     * Valid only when no parser hit its null-array case and splits passed the length check; a
     * timestamp whose four bytes are all 0xFF also decodes to -1 and is reported invalid.
     */
    public boolean isValid() {
        boolean valid = true;

        if (timestamp == AtlasConstants.ATLAS_ERROR) {
            valid = false;
        }

        if (distance == AtlasConstants.ATLAS_ERROR) {
            valid = false;
        }

        if (duration == AtlasConstants.ATLAS_ERROR) {
            valid = false;
        }

        if (splits == null) {
            valid = false;
        }

        return valid;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof AtlasWorkout) {
            AtlasWorkout w = (AtlasWorkout) obj;

            equal = true;
            equal = equal && isMileMode() == w.isMileMode();
            equal = equal && getDuration() == w.getDuration();
            equal = equal && getTimestamp() == w.getTimestamp();
            equal = equal && getDistance() == w.getDistance();

            //Splits are most like to be different in the worst case.
            int[] wSplits = w.getSplits();
            //Splits are null for an invalid workout; two null splits compare equal.
            if (splits == null || wSplits == null) {
                return equal && splits == wSplits;
            }
            equal = equal && splits.length == wSplits.length;

            // The loop stops at the first differing split because equal is part of its condition.
            for (int i = 0; equal && i < splits.length; i++) {
                equal = splits[i] == wSplits[i];
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        //Generate a hash based on all member variables, specifically splits
        int hash = INITIAL_PRIME_SEED * DETAIL_PRIME_SEED + timestamp;
        // Starts from 11 * 13 + timestamp, then folds in each field by multiplying by 13 and
        // adding; distance enters twice, and mile mode adds 0 when true and 1 when false.
        hash *= DETAIL_PRIME_SEED;
        hash += distance;
        hash *= DETAIL_PRIME_SEED;
        hash += duration;
        hash *= DETAIL_PRIME_SEED;
        hash += distance;
        hash *= DETAIL_PRIME_SEED;
        hash += (mile_mode ? 0 : 1);

        // Null splits hash as an empty array, which keeps two null-split workouts that equals
        // accepts on the same hash.
        for (int i : (splits != null ? splits : new int[0])) {
            hash *= DETAIL_PRIME_SEED;
            hash += i;
        }

        return hash;
    }
}
