package com.ua.zenvenix.user.stats;

/**
 * The workout totals of one aggregation period.
 */
public interface Stats {

    /** The distance in meters. */
    Double getDistance();

    Integer getWorkoutCount();

    /** The time worked out, in seconds. */
    Double getDuration();
}
