/*
 * Fills the nine injectable fields of an EditCustomPlanController that already exists.
 * injectMembers takes one value from each provider and passes it to a static setter; the setters
 * are public and static so the factory in this package can reuse them without an injector
 * instance. Because the setters assign the fields directly from this class, those fields cannot be
 * private in EditCustomPlanController.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import javax.inject.Provider;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;

public final class EditCustomPlanController_MembersInjector implements MembersInjector<EditCustomPlanController> {
    /**
     * One provider per injected field, stored under that field's name; declaration order plays no
     * part in injection.
     */
    private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;
    private final Provider<ActivityTypeManager> activityTypeManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DistanceFormat> distanceFormatProvider;
    private final Provider<DurationFormat> durationFormatProvider;
    /**
     * Separate from trainingPlanRecurringManagerProvider though it supplies the same type; each
     * feeds its own field.
     */
    private final Provider<TrainingPlanRecurringManager> tpManagerProvider;
    private final Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;
    private final Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider;
    private final Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

    /**
     * Parameters arrive in the same order as in create and as the factory's constructor, which
     * keeps the two providers of equal type matched to the right fields.
     */
    private EditCustomPlanController_MembersInjector(Provider<Context> contextProvider, Provider<DurationFormat> durationFormatProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider, Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider, Provider<ActivityTypeManager> activityTypeManagerProvider, Provider<TrainingPlanRecurringManager> tpManagerProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider) {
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

    @Override // dagger.MembersInjector
    public void injectMembers(EditCustomPlanController instance) {
        // Same order as the factory's get(), so both paths leave a controller in the same state.
        injectContext(instance, this.contextProvider.get());
        injectDurationFormat(instance, this.durationFormatProvider.get());
        injectDistanceFormat(instance, this.distanceFormatProvider.get());
        injectActivityTypeManagerHelper(instance, this.activityTypeManagerHelperProvider.get());
        injectTrainingPlanRecurringManager(instance, this.trainingPlanRecurringManagerProvider.get());
        injectTrainingPlanSessionManager(instance, this.trainingPlanSessionManagerProvider.get());
        injectActivityTypeManager(instance, this.activityTypeManagerProvider.get());
        injectTpManager(instance, this.tpManagerProvider.get());
        injectTrainingPlanAnalyticHelper(instance, this.trainingPlanAnalyticHelperProvider.get());
    }

    /**
     * Declared to return the MembersInjector interface, so callers depend only on injectMembers;
     * every provider is kept as passed.
     */
    public static MembersInjector<EditCustomPlanController> create(Provider<Context> contextProvider, Provider<DurationFormat> durationFormatProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider, Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider, Provider<ActivityTypeManager> activityTypeManagerProvider, Provider<TrainingPlanRecurringManager> tpManagerProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider) {
        return new EditCustomPlanController_MembersInjector(contextProvider, durationFormatProvider, distanceFormatProvider, activityTypeManagerHelperProvider, trainingPlanRecurringManagerProvider, trainingPlanSessionManagerProvider, activityTypeManagerProvider, tpManagerProvider, trainingPlanAnalyticHelperProvider);
    }

    /**
     * Each setter is a single assignment with no null check, so whatever a provider yields is
     * stored as is.
     */
    public static void injectContext(EditCustomPlanController instance, Context context) {
        instance.context = context;
    }

    public static void injectDurationFormat(EditCustomPlanController instance, DurationFormat durationFormat) {
        instance.durationFormat = durationFormat;
    }

    public static void injectDistanceFormat(EditCustomPlanController instance, DistanceFormat distanceFormat) {
        instance.distanceFormat = distanceFormat;
    }

    public static void injectActivityTypeManagerHelper(EditCustomPlanController instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
        instance.activityTypeManagerHelper = activityTypeManagerHelper;
    }

    public static void injectTrainingPlanRecurringManager(EditCustomPlanController instance, TrainingPlanRecurringManager trainingPlanRecurringManager) {
        instance.trainingPlanRecurringManager = trainingPlanRecurringManager;
    }

    public static void injectTrainingPlanSessionManager(EditCustomPlanController instance, TrainingPlanSessionManager trainingPlanSessionManager) {
        instance.trainingPlanSessionManager = trainingPlanSessionManager;
    }

    public static void injectActivityTypeManager(EditCustomPlanController instance, ActivityTypeManager activityTypeManager) {
        instance.activityTypeManager = activityTypeManager;
    }

    /**
     * Fills tpManager, a second TrainingPlanRecurringManager field next to
     * trainingPlanRecurringManager.
     */
    public static void injectTpManager(EditCustomPlanController instance, TrainingPlanRecurringManager tpManager) {
        instance.tpManager = tpManager;
    }

    public static void injectTrainingPlanAnalyticHelper(EditCustomPlanController instance, TrainingPlanAnalyticHelper trainingPlanAnalyticHelper) {
        instance.trainingPlanAnalyticHelper = trainingPlanAnalyticHelper;
    }
}
