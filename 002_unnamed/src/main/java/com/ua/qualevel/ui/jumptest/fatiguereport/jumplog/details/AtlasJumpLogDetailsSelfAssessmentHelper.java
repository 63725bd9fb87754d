/*
 * Turns a SelfAssessment into display strings for three rows indexed 0 to 2: muscle soreness,
 * energy level and sleep quality. Row labels come from a caller-supplied label array by index.
 * Values come from the assessment's getters and are formatted as the number, a separator and a
 * description looked up in that category's description array. Out-of-range indexes, a value of
 * INVALID_VALUE, and scores outside 1 to 10 or past an array's length give null instead of
 * throwing.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import androidx.annotation.NonNull;

import com.ua.dalnelia.DeviceLog;

import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

public class AtlasJumpLogDetailsSelfAssessmentHelper {

    /**
     * Marks an index with no assessment field; a field value of -1 is treated the same way and
     * yields a null string.
     */
    public static final int INVALID_VALUE = -1;

    private static final int MUSCLE_SORENESS_INDEX = 0;
    private static final int ENERGY_LEVEL_INDEX = 1;
    private static final int SLEEP_QUALITY_INDEX = 2;
    /**
     * Scores run 1 to 10 and map to description array index score minus 1.
     */
    private static final int SELF_ASSESSMENT_MIN_VALUE = 1;
    private static final int SELF_ASSESSMENT_MAX_VALUE = 10;
    private static final String STRING_VALUE_SEPARATOR = " - ";

    private SelfAssessment selfAssessment;
    private String[] selfAssessmentTypes;
    private String[] muscleSorenessValueDescriptions;
    private String[] energyLevelValueDescriptions;
    private String[] sleepQualityValueDescriptions;

    public AtlasJumpLogDetailsSelfAssessmentHelper(@NonNull SelfAssessment selfAssessment, @NonNull String[] selfAssessmentTypes, @NonNull String[] muscleSorenessValueDescriptions, @NonNull String[] energyLevelValueDescriptions, @NonNull String[] sleepQualityValueDescriptions) {
        // Problems are only logged; the arguments are stored anyway, and the getters guard the
        // arrays with null and length checks.
        if (selfAssessment == null) {
            DeviceLog.error("Self Assessment is null. Invalid data.");
        }
        if (selfAssessmentTypes == null || selfAssessmentTypes.length == 0 || muscleSorenessValueDescriptions == null || muscleSorenessValueDescriptions.length == 0 || energyLevelValueDescriptions == null || energyLevelValueDescriptions.length == 0 || sleepQualityValueDescriptions == null || sleepQualityValueDescriptions.length == 0) {
            DeviceLog.error("Self Assessment type and/or value string array(s) are invalid.");
        }
        this.selfAssessment = selfAssessment;
        this.selfAssessmentTypes = selfAssessmentTypes;
        this.muscleSorenessValueDescriptions = muscleSorenessValueDescriptions;
        this.energyLevelValueDescriptions = energyLevelValueDescriptions;
        this.sleepQualityValueDescriptions = sleepQualityValueDescriptions;
    }

    public String getSelfAssessmentTypeAtIndex(int index) {
        // Returns null when index is outside 0 to 2 or past the end of the label array.
        return index >= MUSCLE_SORENESS_INDEX && index <= SLEEP_QUALITY_INDEX && selfAssessmentTypes != null && index < selfAssessmentTypes.length ? selfAssessmentTypes[index] : null;
    }

    public String getSelfAssessmentStringValueAtIndex(int index) {

        // Example: a muscle soreness of 7 gives the text 7, the separator, then the description at
        // index 6 of the muscle soreness array.
        final int selfAssessmentValue = getSelfAssessmentValueAtIndex(index);
        if (selfAssessmentValue != INVALID_VALUE) {
            if (index == MUSCLE_SORENESS_INDEX) {
                return Integer.toString(selfAssessmentValue) + STRING_VALUE_SEPARATOR + getMuscleSorenessDescriptionForValue(selfAssessmentValue);
            } else if (index == ENERGY_LEVEL_INDEX) {
                return Integer.toString(selfAssessmentValue) + STRING_VALUE_SEPARATOR + getEnergyLevelDescriptionForValue(selfAssessmentValue);
            } else if (index == SLEEP_QUALITY_INDEX) {
                return Integer.toString(selfAssessmentValue) + STRING_VALUE_SEPARATOR + getSleepQualityDescriptionForValue(selfAssessmentValue);
            }
        }

        return null;
    }

    int getSelfAssessmentValueAtIndex(int index) {
        // Maps 0, 1 and 2 to the three getters; any other index returns INVALID_VALUE.
        return index == MUSCLE_SORENESS_INDEX ? selfAssessment.getMuscleSoreness() : index == ENERGY_LEVEL_INDEX ? selfAssessment.getEnergyLevel() : index == SLEEP_QUALITY_INDEX ? selfAssessment.getSleepQuality() : INVALID_VALUE;
    }

    String getMuscleSorenessDescriptionForValue(int value) {
        // Checks both the 1 to 10 range and the array length, so a shorter description array
        // returns null for high scores instead of throwing; the two methods below follow the same
        // rule.
        return value >= SELF_ASSESSMENT_MIN_VALUE && value <= SELF_ASSESSMENT_MAX_VALUE && muscleSorenessValueDescriptions != null && (value - SELF_ASSESSMENT_MIN_VALUE) < muscleSorenessValueDescriptions.length ? muscleSorenessValueDescriptions[value - SELF_ASSESSMENT_MIN_VALUE] : null;
    }

    String getEnergyLevelDescriptionForValue(int value) {
        return value >= SELF_ASSESSMENT_MIN_VALUE && value <= SELF_ASSESSMENT_MAX_VALUE && energyLevelValueDescriptions != null && (value - SELF_ASSESSMENT_MIN_VALUE) < energyLevelValueDescriptions.length ? energyLevelValueDescriptions[value - SELF_ASSESSMENT_MIN_VALUE] : null;
    }

    String getSleepQualityDescriptionForValue(int value) {
        return value >= SELF_ASSESSMENT_MIN_VALUE && value <= SELF_ASSESSMENT_MAX_VALUE && sleepQualityValueDescriptions != null && (value - SELF_ASSESSMENT_MIN_VALUE) < sleepQualityValueDescriptions.length ? sleepQualityValueDescriptions[value - SELF_ASSESSMENT_MIN_VALUE] : null;
    }
}
