package com.velvadex.android.record.finish.photos;

import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.ActivityTypeManager;
import unnamed.WorkoutManager;
import unnamed.ao9;
import unnamed.z44;

/**
 * Field order here is alphabetical, but the constructor, create and newInstance all take providers
 * in workout, activity type, name format, date format, helper order.
 */
public final class WorkoutHeaderGatewayImpl_Factory implements z44 {
    private final ao9 activityTypeManagerProvider;
    private final ao9 activityTypeManagerHelperProvider;
    private final ao9 dateTimeFormatProvider;
    private final ao9 workoutManagerProvider;
    private final ao9 workoutNameFormatProvider;

    /**
     * Positional wiring: every parameter shares the type ao9, so swapping two arguments compiles
     * and only fails as a ClassCastException in get().
     */
    private WorkoutHeaderGatewayImpl_Factory(ao9 workoutManagerProvider, ao9 activityTypeManagerProvider, ao9 workoutNameFormatProvider, ao9 dateTimeFormatProvider, ao9 activityTypeManagerHelperProvider) {
        this.workoutManagerProvider = workoutManagerProvider;
        this.activityTypeManagerProvider = activityTypeManagerProvider;
        this.workoutNameFormatProvider = workoutNameFormatProvider;
        this.dateTimeFormatProvider = dateTimeFormatProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    }

    public static WorkoutHeaderGatewayImpl_Factory create(ao9 workoutManagerProvider, ao9 activityTypeManagerProvider, ao9 workoutNameFormatProvider, ao9 dateTimeFormatProvider, ao9 activityTypeManagerHelperProvider) {
        WorkoutHeaderGatewayImpl_Factory workoutHeaderGatewayImpl_Factory = new WorkoutHeaderGatewayImpl_Factory(workoutManagerProvider, activityTypeManagerProvider, workoutNameFormatProvider, dateTimeFormatProvider, activityTypeManagerHelperProvider);
        return workoutHeaderGatewayImpl_Factory;
    }

    /**
     * Argument order must match the WorkoutHeaderGatewayImpl constructor; it can be called
     * directly with already resolved dependencies.
     */
    public static WorkoutHeaderGatewayImpl newInstance(WorkoutManager workoutManager, ActivityTypeManager activityTypeManager, WorkoutNameFormat workoutNameFormat, DateTimeFormat dateTimeFormat, ActivityTypeManagerHelper activityTypeManagerHelper) {
        return new WorkoutHeaderGatewayImpl(workoutManager, activityTypeManager, workoutNameFormat, dateTimeFormat, activityTypeManagerHelper);
    }

    @Override
    public WorkoutHeaderGatewayImpl get() {
        // All five providers are queried on each call, in parameter order, and any failing get()
        // aborts construction.
        return newInstance((WorkoutManager) this.workoutManagerProvider.get(), (ActivityTypeManager) this.activityTypeManagerProvider.get(), (WorkoutNameFormat) this.workoutNameFormatProvider.get(), (DateTimeFormat) this.dateTimeFormatProvider.get(), (ActivityTypeManagerHelper) this.activityTypeManagerHelperProvider.get());
    }
}
