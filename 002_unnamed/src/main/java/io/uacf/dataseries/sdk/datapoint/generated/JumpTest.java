package io.uacf.dataseries.sdk.datapoint.generated;

import io.uacf.userday.sdk.Time;

/**
 * One jump test: when it started and ended, its result code, and the average air time and ground
 * contact time of its scored jumps, in seconds.
 */
public class JumpTest {

    private Time start;
    private Time end;
    private int result;
    private float airTimeAverage;
    private float groundContactTimeAverage;

    public Time getStart() {
        return start;
    }

    public void setStart(Time start) {
        this.start = start;
    }

    public Time getEnd() {
        return end;
    }

    public void setEnd(Time end) {
        this.end = end;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public float getAirTimeAverage() {
        return airTimeAverage;
    }

    public void setAirTimeAverage(float airTimeAverage) {
        this.airTimeAverage = airTimeAverage;
    }

    public float getGroundContactTimeAverage() {
        return groundContactTimeAverage;
    }

    public void setGroundContactTimeAverage(float groundContactTimeAverage) {
        this.groundContactTimeAverage = groundContactTimeAverage;
    }
}
