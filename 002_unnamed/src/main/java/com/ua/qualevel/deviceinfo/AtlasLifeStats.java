package com.ua.qualevel.deviceinfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A POJO class that holds Lifetime Stats information.
 */
public class AtlasLifeStats {


    private static final int SHORT_MASK = 0xFFFF;     // Mask to get the number out of 2 bytes

    // Member Variables
    private int lifetimeSteps;
    private int lifetimeActiveTime;
    private int lifetimeWorkoutTime;
    private ByteBuffer lifeStats;

    /** The steps and distance of the pod's workouts, from the 4-byte fields after the first 8 bytes; -1 when the pod sends none. */
    public int workoutSteps = -1;
    public int workoutDistance = -1;

    public AtlasLifeStats(byte[] lifeStats) {

        // Parse the byte array and get the information
        this.lifeStats = ByteBuffer.wrap(lifeStats);
        // The device sends these fields little-endian; without this the default big-endian order
        // would scramble every value.
        this.lifeStats.order(ByteOrder.LITTLE_ENDIAN);
        // The stored count is half the real step count, so it is doubled; a raw value above about
        // 1.07 billion overflows int and turns negative.
        this.lifetimeSteps = this.lifeStats.getInt()*2;
        // Masking keeps the unsigned 16-bit value, so a raw 0xFFFF reads as 65535 rather than -1.
        this.lifetimeActiveTime = this.lifeStats.getShort() & SHORT_MASK;
        this.lifetimeWorkoutTime = this.lifeStats.getShort() & SHORT_MASK;
        // Workout steps are stored halved like the lifetime steps.
        if (this.lifeStats.remaining() >= 8) {
            this.workoutSteps = this.lifeStats.getInt() * 2;
            this.workoutDistance = this.lifeStats.getInt();
        }
    }

    /**
     * Returns the total number of steps the user has taken, read from a 32 bit value and
     * multiplied by two.
     *
     * @return - int containing the number of total steps
     */
    public int getLifetimeSteps() {
        return lifetimeSteps;
    }

    /**
     * Returns a 16 bit number representing the total time the user has been active for.
     *
     * @return - int containing the total active time
     */
    public int getLifetimeActiveTime() {
        return lifetimeActiveTime;
    }

    /**
     * Returns a 16 bit number representing the total time the user has been in workout mode.
     *
     * @return - int containing the total lifetime workout time.
     */
    public int getLifetimeWorkoutTime() {
        return lifetimeWorkoutTime;
    }

    /**
     * Gets the raw data from the response.
     *
     * @return - byte [] of the raw data from the response.
     */
    public byte[] getRawData() {
        // Returns the backing array itself, not a copy, so changes by the caller show up in the
        // buffer.
        return lifeStats.array();
    }
}
