package com.ua.qualevel.control.jumptest;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.userday.sdk.Time;

import java.util.Date;
import java.util.List;

public class AtlasJumpTestCalculator {

    /** A jump test takes six jumps; with fewer it fails. */
    private static final int NUMBER_OF_JUMPS = 6;

    public static Date timeToDate(Time time) {
        return time == null ? null : time.asDate();
    }

    /**
     * The jump test of the given jumps (in time order): it starts with the first and ends with the last, scores the
     * first six, and keeps their average air time (with its standard deviation) and ground contact time; with fewer
     * than six jumps it is INVALID_TOO_FEW_JUMPS, and with none it starts and ends now.
     */
    public static JumpTest calculateJumpTestResults(List<Jump> jumps) {
        JumpTest jumpTest = new JumpTest();
        if (jumps.isEmpty()) {
            Time now = new Time();
            jumpTest.setStart(now);
            jumpTest.setEnd(now);
        } else {
            jumpTest.setStart(jumps.get(0).getStart());
            jumpTest.setEnd(jumps.get(jumps.size() - 1).getEnd());
        }
        if (jumps.size() < NUMBER_OF_JUMPS) {
            jumpTest.setResult(AtlasJumpTestResult.INVALID_TOO_FEW_JUMPS.value);
            return jumpTest;
        }

        List<Jump> scored = jumps.subList(0, NUMBER_OF_JUMPS);
        float airTimeSum = 0;
        float groundContactTimeSum = 0;
        for (Jump jump : scored) {
            jump.setScoredForTest(true);
            airTimeSum += jump.getAirTime();
            groundContactTimeSum += jump.getGroundContactTime();
        }
        float airTimeAverage = airTimeSum / NUMBER_OF_JUMPS;
        float squares = 0;
        for (Jump jump : scored) {
            squares += (jump.getAirTime() - airTimeAverage) * (jump.getAirTime() - airTimeAverage);
        }
        jumpTest.setResult(AtlasJumpTestResult.VALID.value);
        jumpTest.setAirTimeAverage(airTimeAverage);
        jumpTest.setGroundContactTimeAverage(groundContactTimeSum / NUMBER_OF_JUMPS);
        jumpTest.setAirTimeStandardDeviation((float) Math.sqrt(squares / NUMBER_OF_JUMPS));
        return jumpTest;
    }
}
