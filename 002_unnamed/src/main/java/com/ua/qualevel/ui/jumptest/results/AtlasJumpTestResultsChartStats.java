package com.ua.qualevel.ui.jumptest.results;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;

import java.util.ArrayList;
import java.util.List;

/**
 * The figures the results chart draws from a jump test's jumps: each jump gives a flat point for
 * its ground contact time and an arc point as high as its air time, all in seconds. The chart's
 * y axis spans MAX_AIR_TIME (AtlasJumpTestResultsChart labels it up to 1000 ms).
 */
public class AtlasJumpTestResultsChartStats {

    static final float MAX_AIR_TIME = 1.0F;

    private final List<StatPoint> pathPoints = new ArrayList<>();
    private float totalTime;
    private float averageAirTime;
    private boolean validJumpTest;

    public AtlasJumpTestResultsChartStats(List<Jump> jumps) {
        float scoredAirTime = 0;
        int scoredJumps = 0;
        for (Jump jump : jumps) {
            boolean scored = jump.getScoredForTest();
            addPoint(new StatPoint(jump.getGroundContactTime(), 0, scored));
            addPoint(new StatPoint(jump.getAirTime(), jump.getAirTime(), scored));
            if (scored) {
                scoredAirTime += jump.getAirTime();
                scoredJumps++;
            }
        }
        validJumpTest = scoredJumps > 0;
        averageAirTime = validJumpTest ? scoredAirTime / scoredJumps : 0;
    }

    private void addPoint(StatPoint point) {
        pathPoints.add(point);
        totalTime += point.getWidth();
    }

    public List<StatPoint> getPathPoints() {
        return pathPoints;
    }

    public float getAverageAirTime() {
        return averageAirTime;
    }

    public boolean isValidJumpTest() {
        return validJumpTest;
    }

    /**
     * Pixels per second along x, so that all points together span start to end.
     */
    public float getTimeToXRatio(float start, float end) {
        return totalTime > 0 ? (end - start) / totalTime : 0;
    }

    /**
     * Pixels per second along y, so that MAX_AIR_TIME spans top to bottom.
     */
    public float getTimeToYRatio(float top, float bottom) {
        return (bottom - top) / MAX_AIR_TIME;
    }

    public static class StatPoint {

        private final float width;
        private final float height;
        private final boolean valid;

        StatPoint(float width, float height, boolean valid) {
            this.width = width;
            this.height = height;
            this.valid = valid;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
