/*
 * Builds two ordinal-indexed int tables in a static initializer, one for RoutineEntryPoint and one
 * for RoutineDetailsActivity.RoutineDetailsSection. Each listed constant gets a case number
 * starting at 1. Every slot not written stays 0, which matches no numbered case.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import unnamed.RoutineEntryPoint;

// Ordinal lookup tables used by switches over the routine details enums.
public abstract class RoutineDetailsWhenMappings {
    /**
     * Indexed by RoutineEntryPoint ordinal; for example, FROM_BUILD_NEW_ROUTINE's slot holds 3 and
     * FROM_UNDEFINED's holds 8.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by RoutineDetailsSection ordinal, with values 1 to 4 running from ROUTINE_INFO_VIEW
     * to MODIFY_STAT.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values().length at class load, so the array covers every constant the enum
        // has at run time, including any not listed below.
        int[] sourceMapping = new int[RoutineEntryPoint.values().length];
        // Each assignment sits in its own try. A constant missing at run time throws
        // NoSuchFieldError, is skipped, and leaves the rest of the table intact.
        try {
            sourceMapping[RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.ROUTINE_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.BRAND_ROUTINE_DETAILS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoutineEntryPoint.FROM_UNDEFINED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = sourceMapping;
        int[] screenMapping = new int[RoutineDetailsActivity.RoutineDetailsSection.values().length];
        try {
            screenMapping[RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_INFO_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenMapping[RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenMapping[RoutineDetailsActivity.RoutineDetailsSection.EXERCISE_INSTRUCTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            screenMapping[RoutineDetailsActivity.RoutineDetailsSection.MODIFY_STAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = screenMapping;
    }
}
