/*
 * Collects the values for one TimeSeries point and passes itself to the TimeSeries constructor in
 * build(). Setters return the builder so calls can be chained, and any field left unset stays
 * null, which the getters return as is. The builder keeps its values after build(), so a second
 * build() call passes the same state to another TimeSeries.
 */
package com.velvadex.android.dal.workouts.timeseries;

public class TimeSeriesBuilder {
    private Long timestamp;

    private Long timeOffset;

    private String localId;

    private Double latitude;

    private Double longitude;

    private Double altitude;

    private Double distance;

    private Double power;

    public Double speed;

    private Double cyclingCadence;

    private Double strideLength;

    private Double strideCadence;

    private Integer footStrikeAngle;

    private Integer groundContactTime;

    private Integer steps;

    private Integer heartRate;

    public TimeSeries build(){
        return new TimeSeries(this);
    }

    public Double getAltitude() {
        return altitude;
    }

    public Double getCyclingCadence() {
        return cyclingCadence;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getFootStrikeAngle() {
        return footStrikeAngle;
    }

    public Integer getGroundContactTime() {
        return groundContactTime;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocalId() {
        return localId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getPower() {
        return power;
    }

    public Double getSpeed() {
        return speed;
    }

    public Integer getSteps() {
        return steps;
    }

    public Double getStrideCadence() {
        return strideCadence;
    }

    public Double getStrideLength() {
        return strideLength;
    }

    public Long getTimeOffset() {
        return timeOffset;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Takes a primitive double that is boxed on assignment, so distance cannot be set back to null
     * through this setter. setSpeed, setTimeOffset and setTimestamp behave the same way.
     */
    public TimeSeriesBuilder setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public TimeSeriesBuilder setFootStrikeAngle(Integer footStrikeAngle) {
        this.footStrikeAngle = footStrikeAngle;
        return this;
    }

    public TimeSeriesBuilder setGroundContactTime(Integer groundContactTime) {
        this.groundContactTime = groundContactTime;
        return this;
    }

    public TimeSeriesBuilder setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    public TimeSeriesBuilder setSteps(Integer steps) {
        this.steps = steps;
        return this;
    }

    /**
     * This setter and the Integer setters take boxed parameters, so they accept null, which clears
     * a value set earlier.
     */
    public TimeSeriesBuilder setStrideCadence(Double strideCadence) {
        this.strideCadence = strideCadence;
        return this;
    }

    public TimeSeriesBuilder setStrideLength(Double strideLength) {
        this.strideLength = strideLength;
        return this;
    }

    /**
     * Stores the argument multiplied by 1000, so setTimeOffset(5) makes getTimeOffset() return
     * 5000. A value that was already scaled gets scaled again.
     */
    public TimeSeriesBuilder setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset * 1000L;
        return this;
    }

    public TimeSeriesBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
