/*
 * Static setters that assign four dependencies to a DynamicPlanMotivationFragment's fields. Each
 * is a single direct assignment with no null check, so a null argument leaves that field null, and
 * the setters do not depend on being called in any order.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import com.ua.zenvenix.premium.user.UserManager;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.common.UaExceptionHandler;
import unnamed.TrainingPlanWorkoutStatsManager;

/**
 * Fills DynamicPlanMotivationFragment's injected fields (Dagger's members injector form: the graph calls these).
 */
public final class DynamicPlanMotivationFragment_MembersInjector {
    /**
     * Takes the premium UserManager type, not the UserManager2 that the session details injector
     * uses for its field of the same name.
     */
    public static void injectUserManager(DynamicPlanMotivationFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectTrainingPlanWorkoutStatsManager(DynamicPlanMotivationFragment instance, TrainingPlanWorkoutStatsManager trainingPlanWorkoutStatsManager) {
        instance.trainingPlanWorkoutStatsManager = trainingPlanWorkoutStatsManager;
    }

    public static void injectDistanceFormat(DynamicPlanMotivationFragment instance, DistanceFormat distanceFormat) {
        instance.distanceFormat = distanceFormat;
    }

    public static void injectExceptionHandler(DynamicPlanMotivationFragment instance, UaExceptionHandler exceptionHandler) {
        instance.exceptionHandler = exceptionHandler;
    }
}
