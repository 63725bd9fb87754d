package com.ua.zenvenix.internal.trainingplan.util;

import unnamed.ApiUrlBuilder;

/**
 * The training plan SDK's helpers that the dynamic plan sign-up calls.
 */
public final class TrainingPlanUtil {

    private TrainingPlanUtil() {
    }

    /**
     * The workout stats' address, relative to the web API's base as the SDK's URL builder
     * takes a reference's href.
     */
    public static String getTrainingPlanWorkoutStatsUrl() {
        return ApiUrlBuilder.TRAINING_PLAN_WORKOUT_STATS_URL;
    }
}
