package io.uacf.dataseries.sdk.datapoint.generated;

import com.google.gson.annotations.Expose;

import io.uacf.userday.sdk.Time;

import java.util.Date;

/**
 * One jump of a jump test: when it started and ended, its ground contact and air time in seconds,
 * and whether it counted toward the test's score.
 */
public class Jump {

    @Expose
    private final Time start;
    @Expose
    private final Time end;
    @Expose
    private float groundContactTime;
    @Expose
    private float airTime;
    @Expose
    private boolean scoredForTest;

    public Jump(Date start, Date end) {
        this.start = new Time().setTimestamp(start.getTime() * 1000000L);
        this.end = new Time().setTimestamp(end.getTime() * 1000000L);
    }

    public Time getStart() {
        return start;
    }

    public Time getEnd() {
        return end;
    }

    public float getGroundContactTime() {
        return groundContactTime;
    }

    public void setGroundContactTime(float groundContactTime) {
        this.groundContactTime = groundContactTime;
    }

    public float getAirTime() {
        return airTime;
    }

    public void setAirTime(float airTime) {
        this.airTime = airTime;
    }

    public boolean getScoredForTest() {
        return scoredForTest;
    }

    public void setScoredForTest(boolean scoredForTest) {
        this.scoredForTest = scoredForTest;
    }
}
