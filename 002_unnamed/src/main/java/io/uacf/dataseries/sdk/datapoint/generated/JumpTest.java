package io.uacf.dataseries.sdk.datapoint.generated;

import com.google.gson.annotations.Expose;

import io.uacf.userday.sdk.Time;

/**
 * One jump test: when it started and ended, its result code, the average air time (with its standard
 * deviation) and ground contact time of its scored jumps, in seconds, and how it compares with the
 * user's baseline (AtlasJumpTestPerformance and AtlasJumpTestPerformanceDetail values).
 */
public class JumpTest {

    @Expose
    private Time start;
    @Expose
    private Time end;
    @Expose
    private int result;
    @Expose
    private float airTimeAverage;
    @Expose
    private float groundContactTimeAverage;
    @Expose
    private float airTimeStandardDeviation;
    @Expose
    private int performance;
    @Expose
    private int performanceDetail;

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

    public float getAirTimeStandardDeviation() {
        return airTimeStandardDeviation;
    }

    public void setAirTimeStandardDeviation(float airTimeStandardDeviation) {
        this.airTimeStandardDeviation = airTimeStandardDeviation;
    }

    public int getPerformance() {
        return performance;
    }

    public void setPerformance(int performance) {
        this.performance = performance;
    }

    public int getPerformanceDetail() {
        return performanceDetail;
    }

    public void setPerformanceDetail(int performanceDetail) {
        this.performanceDetail = performanceDetail;
    }
}
