/*
 * Parses one workout record starting at a given offset in a byte array. The record holds a 4-byte
 * little-endian timestamp, a 16-bit distance at +4, and a 15-bit duration at +6. The top bit of
 * byte +7 is the mile flag, and packed 12-bit split times start at +8. The constructor fills the
 * fields in a set order because the split count is derived from the distance and mode already
 * parsed. If the array is null, the fields hold -1 or null, which isValid then reports as invalid.
 */
package com.ua.qualevel.feature.workout;

import com.ua.dalnelia.DeviceLog;

/**
 * Class for containing a Atlas V1 workout.
 *
 */
public class AtlasWorkout {

    private static final String TAG = AtlasWorkout.class.getSimpleName();

    /** Hash prime values **/
    private static final int INITIAL_PRIME_SEED = 11;
    private static final int DETAIL_PRIME_SEED = 13;

    /** Workout Property Offsets **/
    private static final int DISTANCE_OFFSET = 4;
    private static final int DURATION_OFFSET = 6;
    private static final int MODE_OFFSET = 7;
    private static final int SPLIT_OFFSET = 8;

    /** Workout Properties **/
    private int timestamp = -1;
    private int duration = -1;
    private int distance = -1;
    private int[] splits = null;
    private boolean mile_mode;


    /**
     * Constructs a Atlas Workout by parsing a byte array.
     *
     * @param data   the byte array holding the workout data.
     * @param offset the offset to grab the workout from.
     */
    public AtlasWorkout(byte[] data, int offset) {

        // Keep parseSplits last: it reads this.distance and this.mile_mode, so running it earlier
        // would size the split array from the defaults -1 and false.
        this.timestamp = parseTimestamp(data, offset);
        this.distance = parseDistance(data, offset);
        this.duration = parseDuration(data, offset);
        this.mile_mode = parseMode(data, offset);
        this.splits = parseSplits(data, offset);
    }

    private int parseDistance(byte[] data, int offset){
        if(data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Distance.", TAG);
            return -1;
        }

        final int index = offset + DISTANCE_OFFSET;

        final int lowerBits = 0x000000FF & data[index];
        // The mask drops the sign extension of the shifted byte. For example, bytes 0x10, 0x27
        // give 0x2710, which is 10000.
        final int upperBits = 0x0000FF00 & (data[index+1] << 8);

        return upperBits | lowerBits;
    }

    private int parseDuration(byte[] data, int offset){
        if(data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Duration.", TAG);
            return -1;
        }

        final int index = offset + DURATION_OFFSET;

        final int lowerBits = 0x000000FF & data[index];
        // The 0x7F00 mask clears the top bit, which parseMode reads as the mile flag, so duration
        // ranges from 0 to 32767. For example, bytes 0x2C, 0x81 give duration 300 with mile mode
        // on.
        final int upperBits = 0x00007F00 & (data[index+1] << 8);

        return upperBits | lowerBits;
    }

    private boolean parseMode(byte[] data, int offset){
        if(data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Mode.", TAG);
            return false;
        }

        final int index = offset + MODE_OFFSET;

        // This is the same bit that AtlasV1WorkoutUtil.isMileMode tests as 0x8000 in the
        // little-endian duration word.
        return (data[index] & 0x80) == 0x80;
    }

    private int[] parseSplits(byte[] data, int offset){
        if(data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Splits.", TAG);
            return null;
        }

        // The split count is the number of whole kilometres or miles. For example, distance 5000
        // gives 5 splits in kilometre mode and 3 in mile mode.
        final int numSplits = AtlasV1WorkoutUtil.getNumSplits(this.mile_mode, this.distance);

        int[] splitTimes = null;

        // Splits pack two per three bytes, so (n*3+1)/2 bytes must follow SPLIT_OFFSET. For
        // example, 5 splits need 8 bytes (+8 to +15). If the array is shorter, splits stays null.
        if(numSplits >= 0 && offset >= 0
                && data.length >= offset + SPLIT_OFFSET + (numSplits * 3 + 1) / 2) {
            splitTimes = new int[numSplits];
            for (int i = 0; i < numSplits; i++) {
                // Each pair of splits advances 3 bytes. For example, i=2 starts at +11 and i=3 at
                // +12, sharing byte +12.
                int index = offset + SPLIT_OFFSET + i + i / 2;
                int msb;

                // Each split is 12 bits. Even splits take all of data[index] and the
                // low nibble of the next byte, odd splits take the high nibble of
                // data[index] and all of the next byte.
                if ((i & 1) == 0) {
                    msb = (data[index++] & 0xFF);
                    msb |= (data[index] & 0x0F) << 8;
                } else {
                    msb = (data[index++] & 0xF0) >> 4;
                    msb |= (data[index] & 0xFF) << 4;
                }

                splitTimes[i] = msb;
            }
        }
        return splitTimes;
    }

    private int parseTimestamp(byte[] data, int offset){
        if(data == null) {
            DeviceLog.error("%S Byte array is null, cannot parse Timestamp.", TAG);
            return -1;
        }

        int timestamp = 0;
        // Byte i is shifted by 8*i, so the byte at offset is least significant. A fourth byte of
        // 0x80 or more gives a negative timestamp.
        for (int i = 0; i < 4; i++)
            timestamp |= (0x000000FF & data[offset + i]) << (i * 8);

        return timestamp;
    }

    @Override
    public boolean equals(Object another) {

        // instanceof is false for null, so null compares unequal without a null check.
        if (!(another instanceof AtlasWorkout))
            return false;

        AtlasWorkout anotherWorkout = (AtlasWorkout) another;

        if (this.isMileMode() != anotherWorkout.isMileMode())
            return false;

        if (this.getDuration() != anotherWorkout.getDuration())
            return false;

        if (this.getTimestamp() != anotherWorkout.getTimestamp())
            return false;

        if (this.getDistance() != anotherWorkout.getDistance())
            return false;

        final int[] lhsSplits = this.getSplits();
        final int[] rhsSplits = anotherWorkout.getSplits();

        // getSplits can be null for an invalid workout; two null splits compare equal.
        if (lhsSplits == null || rhsSplits == null)
            return lhsSplits == rhsSplits;

        if (lhsSplits.length != rhsSplits.length)
            return false;

        for (int i = 0; i < lhsSplits.length; i++) {
            if (lhsSplits[i] != rhsSplits[i])
                return false;
        }

        return true;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int[] getSplits() {
        return splits;
    }

    public int getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // Starts at 11 and folds each field in turn into the running value with multiplier 13,
        // then folds each split time in order.
        int hashCode = INITIAL_PRIME_SEED;

        hashCode = hashCode * DETAIL_PRIME_SEED + this.timestamp;
        hashCode = hashCode * DETAIL_PRIME_SEED + this.distance;
        hashCode = hashCode * DETAIL_PRIME_SEED + this.duration;
        hashCode = hashCode * DETAIL_PRIME_SEED + this.distance;
        hashCode = hashCode * DETAIL_PRIME_SEED + (this.mile_mode ? 0 : 1);

        int length = this.splits.length;

        for (int i = 0; i < length; i++)
            hashCode = hashCode * DETAIL_PRIME_SEED + this.splits[i];

        return hashCode;
    }

    public boolean isMileMode() {
        return mile_mode;
    }

    public boolean isValid() {
        boolean isValid = true;
        // -1 is the sentinel from the null-data path. Distance cannot otherwise be -1 because it
        // is read unsigned, but a timestamp of four 0xFF bytes also reads as -1 and is treated as
        // invalid.
        isValid &= this.timestamp != -1;
        isValid &= this.distance != -1;
        isValid &= this.duration != -1;
        // splits is also null when the array was too short for the computed split count.
        isValid &= this.splits != null;

        return isValid;
    }

    @Override
    public String toString() {

        return String.format("timeStamp: %d, totalDistance: %d, totalDuration: %d, isWorkoutInMile: %s, splitTimes count: %d",
                this.timestamp, this.distance, this.duration, (this.mile_mode) ? "YES" : "NO", this.splits.length);
    }

}
