package com.ua.qualevel.control.jumptest;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.userday.sdk.Time;

import java.util.Date;
import java.util.List;

/**
 * Turns the jumps of one test into a {@link JumpTest}: the averages of the scored jumps, and a
 * valid result only when at least {@link #MINIMUM_SCORED_JUMPS} jumps were scored.
 */
public class AtlasJumpTestCalculator {

    public static final int MINIMUM_SCORED_JUMPS = 6;

    private static final long NANOS_PER_MILLI = 1000000L;

    public static Date timeToDate(Time time) {
        return time == null ? null : time.asDate();
    }

    public static JumpTest calculate(List<Jump> jumps) {
        JumpTest jumpTest = new JumpTest();
        int scored = 0;
        float airTimeSum = 0;
        float groundContactTimeSum = 0;
        for (Jump jump : jumps) {
            if (jump.getScoredForTest()) {
                scored++;
                airTimeSum += jump.getAirTime();
                groundContactTimeSum += jump.getGroundContactTime();
            }
        }
        if (scored > 0) {
            jumpTest.setAirTimeAverage(airTimeSum / scored);
            jumpTest.setGroundContactTimeAverage(groundContactTimeSum / scored);
        }
        jumpTest.setResult(scored >= MINIMUM_SCORED_JUMPS
                ? AtlasJumpTestResult.VALID.value
                : AtlasJumpTestResult.INVALID_TOO_FEW_JUMPS.value);
        Date now = new Date();
        jumpTest.setStart(toTime(jumps.isEmpty() ? now : jumps.get(0).getStart()));
        jumpTest.setEnd(toTime(jumps.isEmpty() ? now : jumps.get(jumps.size() - 1).getEnd()));
        return jumpTest;
    }

    private static Time toTime(Date date) {
        return new Time().setTimestamp(date.getTime() * NANOS_PER_MILLI);
    }
}
