package com.ua.qualevel.workout;

import com.ua.qualevel.util.AtlasConstants;
import com.ua.dalnelia.DeviceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that aggregates incoming raw packet data and parses it into a Workout Model.
 * @hide
 */
public class AtlasWorkoutData {
    private final static String TAG = AtlasWorkoutData.class.getSimpleName();
    private byte[][] rawData;
    private byte[] workoutData;
    private AtlasWorkout[] workouts;

    private int lastBadIndex;
    private boolean badWorkout = false;
    private int packetsRemaining;
    private int numWorkouts;
    private int workoutsProcessed;
    private boolean workoutsReady;
    private boolean[] workoutValidity;

    /**
     * Constructor for workouts stored.
     * @param totalWorkouts Number of workouts that can be stored.
     */
    public AtlasWorkoutData(int totalWorkouts) {
        if (totalWorkouts < 0) {
            totalWorkouts = 0;
        }

        this.rawData = new byte[
                totalWorkouts * AtlasConstants.MAX_PACKETS_PER_WORKOUT][];
        this.workoutData = new byte[totalWorkouts * AtlasConstants.DATA_PER_WORKOUT];
        this.numWorkouts = totalWorkouts;
        this.workouts = new AtlasWorkout[numWorkouts];
        this.workoutsProcessed = 0;
        this.workoutsReady = false;
        this.workoutValidity = new boolean[totalWorkouts];
    }

    /**
     * Main function that processes the incoming data and creates the final workout objects.
     * @param data Incoming packet data.
     */
    public void processPacket(byte[] data) {
        int index = getIndex(data);
        //Got a new workout.
        if (index == 0) {
            packetsRemaining = AtlasWorkoutFeatureUtil.getPacketsInWorkout(data);
            if (this.packetsRemaining == -1) {
                markBadWorkout(index);
                return;
            }

            workoutValidity[workoutsProcessed] = true;

            //Turn off bad workout if we receive a new one.
            badWorkout = false;
            lastBadIndex = 0;
        }

        //Current Packet is a part of a Bad Workout... Keep processing.
        if (badWorkout) {
            packetsRemaining--;

            //Last Packet received.
            if (index <= lastBadIndex) {
                //Mark as processed so that the processed workout number takes this workout into account.
                workoutsProcessed++;
                lastBadIndex = index;
            }
        } else if (packetsRemaining > 1 && data.length < AtlasConstants.MAX_DATA_PACKET_SIZE) {
            //Should not receive a packet less than 20 bytes unless it is the last packet in a workout.
            markBadWorkout(index);
            packetsRemaining--;
        } else if (packetsRemaining == -1
                || !addRawPacket(index, data) || !formatPacket(index, data)) {
            //Packet could not be stored.
            markBadWorkout(index);
            packetsRemaining--;
        } else {
            //Good Workout!
            packetsRemaining--;

            //Workout is done being processed
            if (packetsRemaining == 0) {
                workoutsProcessed++;
            }

            if (numWorkouts == workoutsProcessed && packetsRemaining == 0) {
                //All workouts processed.
                parseWorkouts();
                workoutsReady = true;
            }
        }
    }

    private void markBadWorkout(int index) {
        badWorkout = true;
        lastBadIndex = index;
        workoutValidity[workoutsProcessed] = false;
        workoutsProcessed++;

        if (numWorkouts == workoutsProcessed) {
            //All workouts processed.
            parseWorkouts();
            workoutsReady = true;
        }
    }

    /**
     * Adds a packet to the raw data.
     * @param index Current packet index.
     * @param data Incoming data.
     * @return Success.
     */
    public boolean addRawPacket(int index, byte[] data) {
        boolean added = false;

        if (data == null) {
            DeviceLog.error("%s Byte array is null, not adding.", TAG);
            return added;
        }

        if (index < 0 || index >= AtlasConstants.MAX_PACKETS_PER_WORKOUT) {
            DeviceLog.error("%S  Index in array[%d] is outside of packets per workout [%d], not adding",
                    TAG,
                    index,
                    AtlasConstants.MAX_PACKETS_PER_WORKOUT);

            return added;
        }

        int rawIndex = workoutsProcessed * AtlasConstants.MAX_PACKETS_PER_WORKOUT + index;

        if (rawIndex >= rawData.length) {
            DeviceLog.error("%S  Index in array[%d] is greater than length of rawData array [%d], not adding",
                    TAG,
                    rawIndex,
                    rawData.length);

            return added;
        }

        rawData[rawIndex] = data;

        return true;
    }

    /**
     * Formats the incoming data into the generic workout data.
     * @param index Current packet index.
     * @param data Incoming data.
     * @return Success.
     */
    public boolean formatPacket(int index, byte[] data) {
        boolean formatted = false;

        if (data == null) {
            DeviceLog.error("%S Byte array is null, cannot process.", TAG);
            return formatted;
        }

        if (index == 0 && data.length < AtlasConstants.MIN_HEADER_PACKET_SIZE) {
            DeviceLog.error("%s Header Packet too small, invalid workout.", TAG);
            return formatted;
        }

        if (index < 0 || index >= AtlasConstants.MAX_PACKETS_PER_WORKOUT) {
            DeviceLog.error("%S Index %d is outside of packets per workout [%d], not processing.",
                    TAG,
                    index,
                    AtlasConstants.MAX_PACKETS_PER_WORKOUT);

            return formatted;
        }

        int offset = workoutsProcessed * AtlasConstants.DATA_PER_WORKOUT
                + index * AtlasConstants.WORKOUT_DATA_PER_PACKET;

        int packetDataRead = data.length - AtlasConstants.WORKOUT_DATA_OFFSET;

        if (offset + packetDataRead > workoutData.length) {
            DeviceLog.error("%S Offset %d is greater than length of workoutData array [%d], not processing.",
                    TAG,
                    offset,
                    workoutData.length);

            return formatted;
        }

        for (int i = 0; i < packetDataRead; i++) {
            //Skip past the initial two bytes.
            workoutData[offset + i] = data[i + AtlasConstants.WORKOUT_DATA_OFFSET];
        }

        return true;
    }

    //Whether all workouts have been parsed.
    public boolean isFinished() {
        return workoutsReady;
    }

    //Returns the index associated with the packet that is being processed.
    public int getIndex(byte[] data) {
        if (data == null || data.length < 2) {
            return -1;
        }

        return (data[1] << AtlasConstants.BYTE_SHIFT) | data[0];
    }

    public int parseWorkouts() {
        if (workoutData == null) {
            DeviceLog.error("%s No Workout data to parse.", TAG);
            return -1;
        }

        //Walk through received data.
        int offset = 0;

        for (int i = 0; i < workoutsProcessed; i++) {
            if (workoutValidity[i]) {
                workouts[i] = new AtlasWorkout(workoutData, offset);
            }

            offset += AtlasConstants.DATA_PER_WORKOUT;
        }

        return workoutsProcessed;
    }

    /**
     * Returns a filtered workout list based on incoming date.
     * @param date Date to filter workouts by.
     * @return Filtered list of workouts.
     */
    public AtlasWorkout[] getWorkoutsFromDate(int date) {
        if (workouts == null) {
            return new AtlasWorkout[0];
        }

        List<AtlasWorkout> filteredWorkouts = new ArrayList<>();

        for (AtlasWorkout aw : workouts) {
            if (aw == null) {
                continue;
            }

            int workoutTimestamp = aw.getTimestamp();
            if (workoutTimestamp <= 0 || !aw.isValid()) {
                continue;
            }

            if (workoutTimestamp >= date) {
                filteredWorkouts.add(aw);
            }
        }

        return filteredWorkouts.toArray(new AtlasWorkout[filteredWorkouts.size()]);
    }

    public byte[][] getRawData() {
        return rawData;
    }
    public byte[] getWorkoutData() {
        return workoutData;
    }
    public AtlasWorkout[] getWorkouts() {
        return workouts;
    }
}
