/*
 * Assigns the distance and duration formatters to a DynamicPlanPaceRecentWorkoutFragment's fields,
 * one static setter per field. Each is a plain assignment, with no checks and no required order
 * between the two.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;

/**
 * Fills DynamicPlanPaceRecentWorkoutFragment's injected fields (Dagger's members injector form: the graph calls these).
 */
public final class DynamicPlanPaceRecentWorkoutFragment_MembersInjector {
    public static void injectDistanceFormat(DynamicPlanPaceRecentWorkoutFragment instance, DistanceFormat distanceFormat) {
        instance.distanceFormat = distanceFormat;
    }

    public static void injectDurationFormat(DynamicPlanPaceRecentWorkoutFragment instance, DurationFormat durationFormat) {
        instance.durationFormat = durationFormat;
    }
}
