/*
 * Builds WorkoutHeaderGatewayImpl objects from five collaborators: workout and activity-type
 * managers, a workout-name formatter, a date-time formatter and an activity-type helper. create
 * passes five Providers to the constructor, and each get() resolves all five, casts them and hands
 * them to newInstance, which builds a new gateway. The parameter lists of create, the constructor
 * and newInstance share one order, and get() follows that same order.
 */
package com.velvadex.android.record.finish.photos;

import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.ActivityTypeManager;
import unnamed.WorkoutManager2;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WorkoutHeaderGatewayImpl_Factory implements Factory {
    /**
     * Fields are declared alphabetically, unlike the parameter order; only the parameter order
     * matters for wiring.
     */
    private final Provider activityTypeManagerProvider;
    private final Provider activityTypeManagerHelperProvider;
    private final Provider dateTimeFormatProvider;
    private final Provider workoutManagerProvider;
    private final Provider workoutNameFormatProvider;

    /**
     * Positional wiring: every parameter shares the type Provider, so swapping two arguments compiles
     * and only fails as a ClassCastException in get().
     */
    private WorkoutHeaderGatewayImpl_Factory(Provider workoutManagerProvider, Provider activityTypeManagerProvider, Provider workoutNameFormatProvider, Provider dateTimeFormatProvider, Provider activityTypeManagerHelperProvider) {
        this.workoutManagerProvider = workoutManagerProvider;
        this.activityTypeManagerProvider = activityTypeManagerProvider;
        this.workoutNameFormatProvider = workoutNameFormatProvider;
        this.dateTimeFormatProvider = dateTimeFormatProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    }

    public static WorkoutHeaderGatewayImpl_Factory create(Provider workoutManagerProvider, Provider activityTypeManagerProvider, Provider workoutNameFormatProvider, Provider dateTimeFormatProvider, Provider activityTypeManagerHelperProvider) {
        return new WorkoutHeaderGatewayImpl_Factory(workoutManagerProvider, activityTypeManagerProvider, workoutNameFormatProvider, dateTimeFormatProvider, activityTypeManagerHelperProvider);
    }

    /**
     * Passes its arguments to the gateway constructor in the same order it receives them.
     */
    public static WorkoutHeaderGatewayImpl newInstance(WorkoutManager2 workoutManager, ActivityTypeManager activityTypeManager, WorkoutNameFormat workoutNameFormat, DateTimeFormat dateTimeFormat, ActivityTypeManagerHelper activityTypeManagerHelper) {
        return new WorkoutHeaderGatewayImpl(workoutManager, activityTypeManager, workoutNameFormat, dateTimeFormat, activityTypeManagerHelper);
    }

    @Override
    public WorkoutHeaderGatewayImpl get() {
        // Arguments are evaluated left to right, so the providers are called from workoutManager
        // to activityTypeManagerHelper. If one throws, the later ones are never asked and no
        // gateway is built.
        return newInstance((WorkoutManager2) this.workoutManagerProvider.get(), (ActivityTypeManager) this.activityTypeManagerProvider.get(), (WorkoutNameFormat) this.workoutNameFormatProvider.get(), (DateTimeFormat) this.dateTimeFormatProvider.get(), (ActivityTypeManagerHelper) this.activityTypeManagerHelperProvider.get());
    }
}
