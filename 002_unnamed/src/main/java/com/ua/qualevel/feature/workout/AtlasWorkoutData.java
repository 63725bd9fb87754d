package com.ua.qualevel.feature.workout;

import com.ua.dalnelia.DeviceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for handling and parsing Atlas v1 Workouts from the byte array that gets returned.
 *
 */
public class AtlasWorkoutData {

    private static final String TAG = AtlasWorkoutData.class.getSimpleName();

    /** How many bytes a packet of workout data holds **/
    private static final int PACKET_MAX_LEN = 20;

    /** How many bytes an entire workout is **/
    private static final int WORKOUT_MAX_LEN = 80;

    /** How many raw packet slots are reserved per workout **/
    private static final int PACKETS_PER_WORKOUT = 5;

    /** Array of raw packets received. 5 packet slots per workout **/
    private byte[][] rawData;

    /** Byte array of the entire formatted workout (ignoring packet indices) **/
    private byte[] workoutData;

    /** Number of workouts expected **/
    private int numWorkouts;

    /** Array of workout objects that could have been made **/
    private AtlasWorkout[] workouts;

    /** Number of workouts we've received **/
    private int workoutsProcessed;

    /** Boolean for checking if the workouts we've processed can be converted into workout objects **/
    private boolean workoutsReady;

    /** Boolean for if the workout we're currently working with is considered bad **/
    private boolean badWorkout;

    /** Array of boolean values for if a workout was processed properly or not **/
    private boolean[] workoutValidity;

    /** Number of packets remaining in current workout **/
    private int packetsRemaining;

    /** Last index of the bad workout, in case multiple bad packets get sent **/
    private int lastBadIndex;


    /** Constructs a workoutData object with the amount of workouts to be extracted from the byte array it's given **/
    public AtlasWorkoutData(int numWorkouts) {

        /** Default Values **/
        this.badWorkout = false;

        /** Initialize Raw Data Holder **/
        if (numWorkouts < 0) {
            numWorkouts = 0;
        }

        // A negative count is clamped to 0, so every array here is empty and processPacket ignores
        // all packets.
        this.rawData = new byte[numWorkouts * PACKETS_PER_WORKOUT][];
        this.workoutData = new byte[numWorkouts * WORKOUT_MAX_LEN];

        /** Set up length of data array, and working object array **/
        this.numWorkouts = numWorkouts;
        this.workouts = new AtlasWorkout[numWorkouts];
        this.workoutsProcessed = 0;
        this.workoutsReady = false;

        /** Initialize validity array **/
        this.workoutValidity = new boolean[numWorkouts];
    }

    /** Sets Bad Workout flags and increments workouts processed **/
    private void markBadWorkout(int currentIndex) {

        badWorkout = true;
        lastBadIndex = currentIndex;

        // If the workout index is out of range, the state flags are still set but the count does
        // not advance, so later packets keep landing on the same index.
        if (workoutsProcessed < 0 || workoutsProcessed >= workoutValidity.length) {
            DeviceLog.error("%s Workout index [%d] is out of range, not marking.", TAG, workoutsProcessed);
            return;
        }

        workoutValidity[workoutsProcessed] = false;
        ++workoutsProcessed;

        if (numWorkouts == workoutsProcessed) {
            parseWorkouts();
            this.workoutsReady = true;
        }
    }

    /** Adds a packet to the rawData array, with packetsRemaining indicating what packet it is **/
    public boolean addRawPacket(int packetsRemaining, byte[] workoutData) {

        if (workoutData == null) {
            DeviceLog.error("%s Byte array is null, not adding.", TAG);
            return false;
        }

        // The slot is the workout number times 5 plus the index from the packet. Workout 2, packet
        // 3 goes to slot 13.
        final int rawIndex = this.workoutsProcessed * PACKETS_PER_WORKOUT + packetsRemaining;

        if (packetsRemaining < 0 || packetsRemaining >= PACKETS_PER_WORKOUT
                || rawIndex < 0 || rawIndex >= rawData.length) {
            DeviceLog.error("%S  Index in array[%d] is outside of rawData array [%d], not adding", TAG, packetsRemaining, rawData.length);
            return false;
        }

        rawData[rawIndex] = workoutData;

        return true;
    }

    public boolean formatPacket(int packetsRemaining, byte[] workoutData) {

        if (workoutData == null) {
            DeviceLog.error("%S Byte array is null, cannot process.", TAG);
            return false;
        }

        if (packetsRemaining == 0 && workoutData.length < 10) {
            DeviceLog.error("%s Header Packet too small, invalid workout.", TAG);
            return false;
        }

        if (packetsRemaining < 0) {
            DeviceLog.error("%S Packet index %d is negative, not processing.", TAG, packetsRemaining);
            return false;
        }

        final int packetHeaderBytes = 2;
        final int bytesPerPacket = 18;

        // Packet k lands at k * 18 within the workout's 80-byte slot, so 80 bytes cover packets
        // 0-4 with 8 bytes left after index 4. The bounds check only covers the whole array, so an
        // index-4 packet can spill into the next workout's slot.
        final int offset = (this.workoutsProcessed * WORKOUT_MAX_LEN) + packetsRemaining * bytesPerPacket;
        int packetSize = workoutData.length;

        if (offset < 0 || (offset + (packetSize - packetHeaderBytes)) > this.workoutData.length) {
            DeviceLog.error("%S Offset %d is greater than length of workoutData array [%d], not processing.", TAG, offset, this.workoutData.length);
            return false;
        }

        for (int i = 0; i < packetSize - packetHeaderBytes; i++) {
            this.workoutData[offset + i] = workoutData[i + packetHeaderBytes];
        }

        return true;
    }

    /** Gets the index of a packet. The first 2 bytes of a workout packet tell you what number packet it is. **/
    public int getIndex(byte[] workoutData) {

        if(workoutData == null) {
            return -1;
        }

        if (workoutData.length < 2) {
            return -1;
        }

        int pVal = 0;

        // Both bytes are sign-extended. A high bit in byte 0 makes the result negative, which
        // processPacket then rejects as a negative index.
        int msb = workoutData[1] << 8;
        int lsb = workoutData[0];

        pVal = msb | lsb;

        return pVal;
    }

    /**
     * Returns the raw data exactly as it was given to it.
     */
    public byte[][] getRawData() {
        return this.rawData;
    }

    /** Returns the entire byte array of the workout, formatted to only be the message, not packet header info **/
    public byte[] getWorkoutData() {
        return this.workoutData;
    }

    /** Returns the raw array of Workout objects **/
    public AtlasWorkout[] getWorkouts() {
        return this.workouts;
    }

    /** Returns the valid workouts with a timestamp at or after the given date **/
    public AtlasWorkout[] getWorkoutsFromDate(final int workoutDate) {
        if(workouts == null) {
            return new AtlasWorkout[0];
        }
        final List<AtlasWorkout> limitedList = new ArrayList<>();
        for(final AtlasWorkout workout : workouts ) {
            if(workout == null) {
                continue;
            }
            final int timestamp = workout.getTimestamp();
            // Timestamps of 0 or less are left out with no log, as are invalid workouts.
            if (timestamp > 0) {
                if (workout.isValid() && timestamp >= workoutDate) {
                    limitedList.add(workout);
                } else if (workout.isValid()) {
                    DeviceLog.info("Workout rejected. Reason: Workout was after read date" +
                            "\nWorkout: " + workout.toString());
                }
            }
        }

        AtlasWorkout[] workoutArray = new AtlasWorkout[limitedList.size()];
        workoutArray = limitedList.toArray(workoutArray);

        return workoutArray;
    }

    /** Whether or not we've finished receiving all expected workouts **/
    public boolean isFinished() {
        return this.workoutsReady;
    }

    /** Parses the entire array of Workout Data, and returns the number of Workout objects it managed to get out of it **/
    public int parseWorkouts() {

        if (workoutData == null) {
            DeviceLog.error("%s No Workout data to parse.", TAG);
            return -1;
        }

        int offset = 0;

        // Offset advances even for invalid workouts, so each workout object is built from its own
        // fixed 80-byte slot.
        for(int i = 0; i < workoutsProcessed && i < workoutValidity.length && i < workouts.length; i++){
            if(workoutValidity[i] == true)
                workouts[i] = new AtlasWorkout(workoutData, offset);
            offset += WORKOUT_MAX_LEN;
        }

        return workoutsProcessed;
    }

    /**
     * Takes in a packet of data and does necessary checks/processing.
     *
     * @param workoutData packet received.
     */
    public void processPacket(byte[] workoutData) {

        if (workoutData == null) {
            DeviceLog.error("%s Byte array is null, cannot process.", TAG);
            return;
        }

        // This guard also keeps workoutValidity[workoutsProcessed] in range further down.
        if (workoutsProcessed >= numWorkouts) {
            DeviceLog.error("%s All expected workouts [%d] already received, ignoring packet.", TAG, numWorkouts);
            return;
        }

        final int packetsRemaining = getIndex(workoutData);

        // If we're starting a new workout, set up necessary values
        if (packetsRemaining == 0) {

            // Only the index-0 packet carries distance and duration, so the packet count for the
            // workout comes from this packet alone.
            this.packetsRemaining = AtlasV1WorkoutUtil.getPacketsInWorkout(workoutData);

            if(this.packetsRemaining == -1){
                markBadWorkout(packetsRemaining);
                return;
            }

            workoutValidity[workoutsProcessed] = true;

            // Reset Bad Workout flags
            badWorkout = false;
            lastBadIndex = 0;
        }

        if (badWorkout) {

            --this.packetsRemaining;

            // Skip this Workout. This will keep class offset correct, increment this.workoutsProcessed
            if (packetsRemaining <= lastBadIndex) {
                ++workoutsProcessed;
                lastBadIndex = packetsRemaining;
            }

            return;
        }

        // Every packet but the last must be full length. A short packet in the middle would shift
        // the data after it.
        if(this.packetsRemaining > 1 && workoutData.length < (PACKET_MAX_LEN)) {
            markBadWorkout(packetsRemaining);
            --this.packetsRemaining;
            return;
        }

        if (this.packetsRemaining == -1 || !addRawPacket(packetsRemaining, workoutData)
                || !formatPacket(packetsRemaining, workoutData)) {

            markBadWorkout(packetsRemaining);
            --this.packetsRemaining;
            return;
        }

        // if we're out of packets, increment workoutProcessed count
        if (--this.packetsRemaining == 0) {
            ++workoutsProcessed;
        }

        // if we've processed all expected workouts and we've sent all packets, we can parse the workouts out
        if (numWorkouts == workoutsProcessed && this.packetsRemaining == 0) {
            parseWorkouts();
            this.workoutsReady = true;
        }
    }
}
