/*
 * Backs a custom training-plan editing screen. It holds the chosen activity type, a target
 * distance in meters and a target duration in seconds, and writes each value into a text view the
 * caller supplies. register starts a background lookup of the recorded activity type and resets
 * the distance default from the user's measurement system, and unregister cancels that lookup. The
 * text-view setters render the current value at once. updateDistanceText and updateDurationText
 * store a new value and redraw it, and the getters hand the stored values back to the caller.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class TrainingPlanCustomActivityController extends BaseController
{
    @Inject @ForFragment
    Context context;

    @Inject
    DistanceFormat distanceFormat;

    @Inject
    DurationFormat durationFormat;

    @Inject
    UserManager userManager;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    /**
     * Metric default target distance in meters, used by register when the user's display system is
     * not imperial.
     */
    private static final int DEFAULT_CUSTOM_TRAINING_PLAN_DISTANCE_METRIC = 8000;

    private ActivityType selectedActivityType;

    //default duration is 85 min, in seconds
    private long customPlanDuration = 5100L;
    /**
     * Meters; stays 0.0 until register sets a default, so a distance view attached before register
     * shows the formatted zero.
     */
    private double customPlanDistance;
    private boolean isImperial = true;

    private TextView activityTypeTextView;
    private TextView distanceTextView;
    private TextView durationTextView;

    private MyActivityTypeFetcherTask activityTypeFetcherTask;

    @Inject
    TrainingPlanCustomActivityController() { }

    @Override
    public BaseController register() {
        // Cancels a lookup left from an earlier register so two tasks never race to write the
        // activity type view.
        if(activityTypeFetcherTask != null) {
            activityTypeFetcherTask.cancel();
            activityTypeFetcherTask = null;
        }
        activityTypeFetcherTask = new MyActivityTypeFetcherTask();
        activityTypeFetcherTask.execute();

        isImperial = userManager.getCurrentUser().getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL;
        // This runs on every register and replaces any distance set earlier through
        // updateDistanceText: imperial users get 5 miles converted to meters, others get 8000.
        customPlanDistance = isImperial ? Utils.milesToMeters(5.0f) : DEFAULT_CUSTOM_TRAINING_PLAN_DISTANCE_METRIC;

        return this;
    }

    @Override
    public BaseController unregister()
    {
        if (activityTypeFetcherTask != null) {
            activityTypeFetcherTask.cancel();
            activityTypeFetcherTask = null;
        }

        return this;
    }

    /**
     * Updates the distance text on the view
     *
     * @param meters distance input
     */
    void updateDistanceText(double meters)
    {
        customPlanDistance = meters;
        distanceTextView.setText(distanceFormat.format(customPlanDistance, true, true));
    }

    /**
     * Updates the duration text displayed on the screen
     *
     * @param durationMillis duration in ms
     */
    void updateDurationText(long durationMillis)
    {
        // The cast binds to durationMillis before the division, so the millisecond value is
        // narrowed to int first; 5,100,000 ms stores 5100 seconds, and any remainder below one
        // second is dropped.
        customPlanDuration = (int) durationMillis / 1000;
        String durationFormattedText = durationFormat.format((int) customPlanDuration, true);
        durationTextView.setText(durationFormattedText);
    }

    /**
     * Only stores the type; the activity type text view is not refreshed here.
     */
    void setActivityType(ActivityType activityType) {
        this.selectedActivityType = activityType;
    }

    TrainingPlanCustomActivityController setDistanceTextView(TextView in)
    {
        this.distanceTextView = in;
        // Renders the distance held at attach time, so attaching after register shows the
        // unit-based default.
        distanceTextView.setText(distanceFormat.format(customPlanDistance, true, true));
        return this;
    }

    TrainingPlanCustomActivityController setDurationTextView(TextView in)
    {
        this.durationTextView = in;
        durationTextView.setText(durationFormat.formatText((int) this.customPlanDuration));
        return this;
    }

    TrainingPlanCustomActivityController setActivityTypeTextView(TextView in)
    {
        this.activityTypeTextView = in;
        return this;
    }

    TrainingPlanCustomActivityController setIsImperial(boolean isImperial)
    {
        // register recomputes this flag from the current user, so a value set here lasts only
        // until the next register.
        this.isImperial = isImperial;
        return this;
    }

    double getRaceDistance() {
        return customPlanDistance;
    }

    long getRaceDuration() {
        return customPlanDuration;
    }

    ActivityType getSelectedActivityType() {
        return selectedActivityType;
    }

    boolean isImperial() {
        return isImperial;
    }

    protected class MyActivityTypeFetcherTask extends ExecutorTask<Void, Void, ActivityType>
    {
        @Override
        protected ActivityType onExecute(Void... params)
        {
            return activityTypeManagerHelper.getSelectedRecordActivityType();
        }

        @Override
        protected void onPostExecute(ActivityType activityType)
        {
            // A null lookup keeps the prior selection and label; a non-null one needs
            // activityTypeTextView already set, since it writes the localized name straight into
            // it.
            if (activityType != null) {
                selectedActivityType = activityType;
                activityTypeTextView.setText(activityTypeManagerHelper.getNameLocale(selectedActivityType));
            }
        }
    }
}
