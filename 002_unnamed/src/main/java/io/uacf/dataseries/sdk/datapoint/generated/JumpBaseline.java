package io.uacf.dataseries.sdk.datapoint.generated;

import com.google.gson.annotations.Expose;

import io.uacf.userday.sdk.Time;

/**
 * The user's jump test baseline as of its end time: the average ground contact time of the baseline tests and its
 * standard deviation, in seconds.
 */
public class JumpBaseline {

    @Expose
    private Time end;
    @Expose
    private float groundContactTimeAverage;
    @Expose
    private float groundContactTimeStandardDeviation;

    public Time getEnd() {
        return end;
    }

    public float getGroundContactTimeAverage() {
        return groundContactTimeAverage;
    }

    public float getGroundContactTimeStandardDeviation() {
        return groundContactTimeStandardDeviation;
    }
}
