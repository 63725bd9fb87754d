/*
 * Dagger factory that builds an EditCustomPlanController: get() makes a bare instance with the
 * no-argument constructor, then fills its nine dependencies through the static setters of
 * EditCustomPlanController_MembersInjector. Each call to get() asks every provider again, so
 * whether two controllers share a dependency depends on how each provider is scoped. Factories are
 * obtained only through create, whose parameter order must match the private constructor.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.ActivityTypeManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;

public final class EditCustomPlanController_Factory implements Factory<EditCustomPlanController> {
    /**
     * Fields are declared alphabetically, which differs from the constructor's parameter order;
     * assignments match them by name.
     */
    private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;
    private final Provider<ActivityTypeManager> activityTypeManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DistanceFormat> distanceFormatProvider;
    private final Provider<DurationFormat> durationFormatProvider;
    /**
     * Two separate providers supply TrainingPlanRecurringManager, this one for the tpManager field
     * and trainingPlanRecurringManagerProvider for its own field; whether they yield one object
     * depends on their scope.
     */
    private final Provider<TrainingPlanRecurringManager> tpManagerProvider;
    private final Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;
    private final Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider;
    private final Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

    private EditCustomPlanController_Factory(Provider<Context> contextProvider, Provider<DurationFormat> durationFormatProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider, Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider, Provider<ActivityTypeManager> activityTypeManagerProvider, Provider<TrainingPlanRecurringManager> tpManagerProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider) {
        this.contextProvider = contextProvider;
        this.durationFormatProvider = durationFormatProvider;
        this.distanceFormatProvider = distanceFormatProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
        this.trainingPlanRecurringManagerProvider = trainingPlanRecurringManagerProvider;
        this.trainingPlanSessionManagerProvider = trainingPlanSessionManagerProvider;
        this.activityTypeManagerProvider = activityTypeManagerProvider;
        this.tpManagerProvider = tpManagerProvider;
        this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    }

    @Override
    public EditCustomPlanController get() {
        // Injection happens after construction, so the controller's constructor cannot use any of
        // these fields.
        EditCustomPlanController instance = newInstance();
        // Fields are filled in constructor-parameter order, with each provider's get() invoked
        // once per controller.
        EditCustomPlanController_MembersInjector.injectContext(instance, this.contextProvider.get());
        EditCustomPlanController_MembersInjector.injectDurationFormat(instance, this.durationFormatProvider.get());
        EditCustomPlanController_MembersInjector.injectDistanceFormat(instance, this.distanceFormatProvider.get());
        EditCustomPlanController_MembersInjector.injectActivityTypeManagerHelper(instance, this.activityTypeManagerHelperProvider.get());
        EditCustomPlanController_MembersInjector.injectTrainingPlanRecurringManager(instance, this.trainingPlanRecurringManagerProvider.get());
        EditCustomPlanController_MembersInjector.injectTrainingPlanSessionManager(instance, this.trainingPlanSessionManagerProvider.get());
        EditCustomPlanController_MembersInjector.injectActivityTypeManager(instance, this.activityTypeManagerProvider.get());
        EditCustomPlanController_MembersInjector.injectTpManager(instance, this.tpManagerProvider.get());
        EditCustomPlanController_MembersInjector.injectTrainingPlanAnalyticHelper(instance, this.trainingPlanAnalyticHelperProvider.get());
        return instance;
    }

    /**
     * Static entry point for wiring; it forwards the providers unchanged to the private
     * constructor in the same order.
     */
    public static EditCustomPlanController_Factory create(Provider<Context> contextProvider, Provider<DurationFormat> durationFormatProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider, Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider, Provider<ActivityTypeManager> activityTypeManagerProvider, Provider<TrainingPlanRecurringManager> tpManagerProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider) {
        return new EditCustomPlanController_Factory(contextProvider, durationFormatProvider, distanceFormatProvider, activityTypeManagerHelperProvider, trainingPlanRecurringManagerProvider, trainingPlanSessionManagerProvider, activityTypeManagerProvider, tpManagerProvider, trainingPlanAnalyticHelperProvider);
    }

    /**
     * Returns a controller with none of its fields set; the caller must fill them, as get() does
     * through the members injector.
     */
    public static EditCustomPlanController newInstance() {
        return new EditCustomPlanController();
    }
}
