package com.ua.qualevel.control.jumptest.selfassessment;

import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;
import io.uacf.userday.sdk.Time;

import java.util.Date;

/**
 * Builds the self-assessment given with a jump test.
 */
public class SelfAssessmentFactory {

    /**
     * The self-assessment is kept under the start of the jump test it was given with ({@code end} is that test's end;
     * a self-assessment holds one time).
     */
    public static SelfAssessment createSelfAssessmentWithData(int muscleSoreness, int energyLevel, int sleepQuality,
                                                              Date start, Date end) {
        SelfAssessment selfAssessment = new SelfAssessment();
        selfAssessment.setMuscleSoreness(muscleSoreness);
        selfAssessment.setEnergyLevel(energyLevel);
        selfAssessment.setSleepQuality(sleepQuality);
        selfAssessment.setStart(new Time().setTimestamp(start.getTime() * 1000000L));
        return selfAssessment;
    }
}
