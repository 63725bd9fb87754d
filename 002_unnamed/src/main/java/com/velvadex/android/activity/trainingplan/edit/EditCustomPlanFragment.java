/*
 * Edits an existing custom recurring training plan. The fragment reads the plan id from its
 * arguments, asks the injected controller to fetch that plan, and gives the controller every
 * editable view plus three callbacks. Taps open the repeat-schedule screen, the activity-type
 * list, a reminder time picker, distance or duration pickers, or a confirm-end dialog. Sub-screens
 * return through onActivityResultSafe with request codes 10001 and 42, and dialogs call small
 * listener classes that push the chosen value into the controller. The controller reports back
 * through the edits-finished, patch and end callbacks, each of which can close the screen with
 * RESULT_OK.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvadex.android.R;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.DistancePickerDialogFragment;
import com.velvadex.android.activity.dialog.DurationPickerDialogFragment;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanConfirmEndDialog;
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomRepeatActivityFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanRepository;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.Entity;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;

import java.util.Calendar;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityTypeException;
import unnamed.ConfirmEndDialogListener;
import unnamed.DistanceDialogListener;
import unnamed.DurationSetListener;
import unnamed.DynamicPlanArgsFactory;
import unnamed.EditsFinishedListener;
import unnamed.RecurringPlanCallback;
import unnamed.RepeatFrequency;
import unnamed.TrainingPlanRecurringManager;

public class EditCustomPlanFragment extends BaseFragment{

    /**
     * Bundle key for the id of the plan being edited; createArgs writes it and onCreateViewSafe
     * reads it.
     */
    private static final String ARG_EDIT_PLAN = "ARG_EDIT_PLAN";
    private TextView activityTypeTextView;
    /**
     * Holds the most recent distance or duration picker; each tap on either view replaces it with
     * a new dialog.
     */
    private BaseDialogFragment dialogFragment;

    @Inject
    TrainingPlanAnalyticHelper trainingPlanAnalyticHelper;
    @Inject
    TrainingPlanRecurringManager tpManager;
    @Inject
    TrainingPlanRepository trainingPlanRepository;
    /**
     * Owns the plan state and the bound views. Every edit made on this screen is routed through
     * it, and it calls back into the listener classes below.
     */
    @Inject
    EditCustomPlanController editCustomPlanController;

    private TextView endPlanButton;

    /**
     * A null or empty id is accepted here, but it makes onCreateViewSafe skip the fetch, leaving
     * the controller with no plan loaded.
     */
    public static Bundle createArgs(String existingPlanId) {
        Bundle args = new Bundle();
        args.putString(ARG_EDIT_PLAN, existingPlanId);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_edit_plan";
    }

    /**
     * Applies results from the two sub-screens this fragment opens. Only RESULT_OK with non-null
     * data is used, so a cancelled pick leaves the controller untouched.
     */
    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 10001 is the repeat-schedule screen opened by MyRepeatActivityClickListener.
            if (requestCode == 10001 && data != null) {
                boolean[] weekdays = data.getBooleanArrayExtra("ARG_WEEK_DAYS");
                    RepeatFrequency frequency = (RepeatFrequency) data.getSerializableExtra("ARG_FREQUENCY");
                    LocalDate endDate = data.getParcelableExtra("ARG_PLAN_END_DATE");
                    LocalDate newEndDate = null;
                    if (endDate != null) {
                        // Rebuilds the end date from its year, month and day and shows it at once.
                        // The text view may be updated a second time below with a different date.
                        newEndDate = new LocalDate(endDate.getYear(), endDate.getMonth(), endDate.getDayOfMonth());
                        editCustomPlanController.updateRepeatActivityTextView(newEndDate, frequency);
                    }
                    // For a one-time plan, the returned weekdays are replaced by an array the
                    // controller derives from the end date, and the date passed on becomes the
                    // plan's start date.
                    if (frequency == RepeatFrequency.ONCE) {
                        weekdays = editCustomPlanController.createRepeatOnceWeekArray(endDate);
                        newEndDate = editCustomPlanController.getStartDate();
                    }
                    // Runs for every frequency. If no end date came back and the frequency is not
                    // ONCE, the text view update receives a null date.
                    editCustomPlanController.updateWeekDaysWithBoolArray(weekdays);
                    editCustomPlanController.updateRepeatActivityTextView(newEndDate, frequency);
            }
            // Request 42 is the activity-type list. The edited event is sent before the view
            // changes, and the selected type is passed on as is, even when the extra is absent.
            if (requestCode == 42 && data != null) {
                ActivityType selectedActivityType = data.getParcelableExtra("ActivityTypesFragment.selectedActivity");
                sendActivityTypeEditedEvent();
                editCustomPlanController.updateActivityTypeTextView(selectedActivityType);
            }
        }
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // Registering happens in onCreateSafe, which runs before onCreateViewSafe binds any views
        // to the controller.
        editCustomPlanController.register();
    }

    @Override
    public View onCreateViewSafe(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title and the cancel-style up icon are set only when a HostActivity is present and,
        // for the icon, when it has an action bar.
        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.setContentTitle(getString(R.string.edit_custom_plan));

            ActionBar actionBar = hostActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.cancel_icon_dark);
            }
        }

        if (getArguments() != null) {
            String existingPlan = getArguments().getString(ARG_EDIT_PLAN);
            if (existingPlan != null && existingPlan.length() > 0) {
                // The fetch is requested before the layout is inflated and before the views are
                // handed to the controller further down.
                editCustomPlanController.fetchTrainingPlanAndSession(existingPlan);
            }
        }

        // The view is inflated with attachToRoot false because the framework attaches the returned
        // view itself.
        final View view = inflater.inflate(R.layout.fragment_edit_custom_plan, container, false);

        TextView reminderView = view.findViewById(R.id.reminder_time);
        reminderView.setOnClickListener(new MyReminderTimeClickListener());

        TextView endDateView = view.findViewById(R.id.end_date);
        endDateView.setOnClickListener(new MyRepeatActivityClickListener());

        TextView durationView = view.findViewById(R.id.duration);
        // Duration and distance share one listener class; the type passed in selects which picker
        // it opens.
        durationView.setOnClickListener(new MyTextListenersClickListener(TrainingPlanCustomActivityFragment.ClickListenerType.DURATION));

        TextView distanceView = view.findViewById(R.id.distance);
        distanceView.setOnClickListener(new MyTextListenersClickListener(TrainingPlanCustomActivityFragment.ClickListenerType.DISTANCE));

        activityTypeTextView = view.findViewById(R.id.activity_type);
        activityTypeTextView.setOnClickListener(new MyActivityTypeClickListener());

        endPlanButton = view.findViewById(R.id.end_custom_plan);
        endPlanButton.setOnClickListener(new MyEndCustomPlanClickListener());

        // Gives the controller every view and callback in a single chain, where each setter
        // returns the object the next setter is called on.
        editCustomPlanController
                .setDurationTextView(durationView)
                .setDistanceTextView(distanceView)
                .setEndDateTextView(endDateView)
                .setReminderSwitchContainer((LinearLayout) view.findViewById(R.id.reminder_section_container))
                .setReminderSwitchView((SwitchCompat) view.findViewById(R.id.reminder_switch))
                .setTitleEditText((EditText) view.findViewById(R.id.tp_title_edit_text))
                .setActivityTypeTextView(activityTypeTextView)
                .setEndPlanButton(endPlanButton)
                .setEditsFinishedListener(new MyEditsFinishedListener())
                .setTrainingPlanPatchedCallback(new MyPatchTpCallback())
                .setTrainingPlanEndCallback(new MyEndTpCallback())
                .setReminderTextView(reminderView)
                .setDoneButton((Button) view.findViewById(R.id.done_button));

        return view;
    }

    public class MyEditsFinishedListener implements EditsFinishedListener {

        @Override
        public void editsFinished() {
            // Finishing happens only while the fragment is still attached and has a host, so a
            // callback that arrives late does nothing.
            if (EditCustomPlanFragment.this.isAdded() && getHostActivity() != null) {
                finishWithCalendarRefresh();
            }
        }
    }

    /**
     * Opens the repeat-schedule screen seeded with the current start date, end date, frequency and
     * weekdays; its result comes back with request code 10001.
     */
    public class MyRepeatActivityClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            HostActivity hostActivity = getHostActivity();
            if (EditCustomPlanFragment.this.isAdded() && hostActivity != null) {
                // The default end date offered is exactly one year after the start: a start in
                // year Y gives year Y+1 with the same month and day.
                hostActivity.show(TrainingPlanCustomRepeatActivityFragment.class,
                        TrainingPlanCustomRepeatActivityFragment.createArgs(
                                editCustomPlanController.getStartDate(),
                                editCustomPlanController.getEndDate(),
                                new LocalDate(editCustomPlanController.getStartDate().getYear() + 1, editCustomPlanController.getStartDate().getMonth(), editCustomPlanController.getStartDate().getDayOfMonth()), // create default end date
                                editCustomPlanController.getRepeatFrequency(),
                                editCustomPlanController.getWeekdayArray(),
                                true),
                        EditCustomPlanFragment.this, 10001);
            }
        }
    }

    /**
     * Opens the activity-type list; the chosen type comes back with request code 42.
     */
    public class MyActivityTypeClickListener implements View.OnClickListener {
        public MyActivityTypeClickListener() {
        }

        @Override
        public void onClick(View view) {
            HostActivity hostActivity = getHostActivity();
            if (EditCustomPlanFragment.this.isAdded() && hostActivity != null) {
                hostActivity.show(ActivityTypesFragment.class, ActivityTypesFragment.createArgs(false, false), EditCustomPlanFragment.this, 42);
            }
        }
    }

    /**
     * Only onContinue acts: it asks the controller to end the plan, and the outcome arrives in
     * MyEndTpCallback. Cancelling leaves everything unchanged.
     */
    public class MyEndCustomPlanClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            FragmentManager fragmentManager = getFragmentManager();
            if (EditCustomPlanFragment.this.isAdded() && fragmentManager != null) {
                TrainingPlanConfirmEndDialog confirmEndDialog = new TrainingPlanConfirmEndDialog();
                confirmEndDialog.setDialogListener(new ConfirmEndDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onContinue() {
                        editCustomPlanController.endTrainingPlan();
                    }
                });
                confirmEndDialog.show(fragmentManager, TrainingPlanConfirmEndDialog.class.toString());
            }
        }
    }

    /**
     * Seeds the time picker with the reminder's current hour and minute, and follows the device's
     * 24-hour setting.
     */
    public class MyReminderTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final Calendar reminderTime = editCustomPlanController.getNotificationTime();
            TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    // Changes the Calendar from the controller in place, then hands it back. Only
                    // hour and minute change: picking 7:30 sets HOUR_OF_DAY to 7 and MINUTE to 30,
                    // and the date and seconds are kept.
                    reminderTime.set(Calendar.HOUR_OF_DAY, hour);
                    reminderTime.set(Calendar.MINUTE, minute);
                    editCustomPlanController.updateNotificationTextView(reminderTime);
                }
            };
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.TrainingPlanDialog, listener, reminderTime.get(Calendar.HOUR_OF_DAY), reminderTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(appContext));
            timePickerDialog.show();
        }
    }

    public class MyTextListenersClickListener implements View.OnClickListener {

        TrainingPlanCustomActivityFragment.ClickListenerType clickListenerType;

        public MyTextListenersClickListener(TrainingPlanCustomActivityFragment.ClickListenerType clickListenerType) {
            this.clickListenerType = clickListenerType;
        }

        @Override
        public void onClick(View view) {
            // The host activity's support fragment manager is used to show the picker, not this
            // fragment's own manager.
            FragmentActivity hostActivity = getHostActivity();
            if (EditCustomPlanFragment.this.isAdded() && hostActivity != null) {
                switch (clickListenerType) {
                    case DISTANCE:
                        dialogFragment = new DistancePickerDialogFragment();
                        ((DistancePickerDialogFragment)dialogFragment).setListener(new MyOnDistanceSetListener());
                        dialogFragment.setArguments(createDistanceDialogAttributes(editCustomPlanController.getRaceDistance(), true));
                        // The edited analytic fires when the picker opens, before any value is
                        // chosen or confirmed.
                        sendEditedAnalyticEvent("training_plan_distance_edited");
                        break;
                    case DURATION:
                        dialogFragment = new DurationPickerDialogFragment();
                        ((DurationPickerDialogFragment)dialogFragment).setListener(new MyOnDurationSetListener());
                        // The controller's duration is converted to long because the dialog
                        // argument is stored as a long.
                        dialogFragment.setArguments(createDurationDialogAttributes((long) editCustomPlanController.getRaceDuration()));
                        sendEditedAnalyticEvent("training_plan_duration_edited");
                        break;
                }
                // Both pickers are shown under the same tag constant.
                dialogFragment.show(hostActivity.getSupportFragmentManager(), DynamicPlanArgsFactory.PACE_DIALOG);
            }
        }
    }

    /**
     * Receives the result of saving the edits. On success it logs the plan's href, sends the
     * edited analytic and finishes with RESULT_OK. On error it only hides the spinner.
     */
    public class MyPatchTpCallback implements RecurringPlanCallback<TrainingPlanRecurring> {

        @Override
        public void onCreated(@Nullable TrainingPlanRecurring trainingPlanRecurring, @Nullable ActivityTypeException exception) {
            if (exception == null) {
                if (trainingPlanRecurring != null) {
                    // The casts to the implementation and to Entity exist only to read the ref's
                    // href for the debug log line.
                    TrainingPlanRecurringImpl recurringImpl = (TrainingPlanRecurringImpl) trainingPlanRecurring;
                    String recurringPref = ((TrainingPlanRef) ((Entity) recurringImpl).getRef()).getHref();
                    MmfLogger.debug(EditCustomPlanFragment.class, "callback ref = " + recurringPref);
                }
                trainingPlanAnalyticHelper.sendTrainingPlanEditedAnalytic(null);
                finishWithCalendarRefresh();
            }
            // The toolbar spinner is hidden on both success and error, but only while the fragment
            // is still attached.
            if (getHostActivity() != null && EditCustomPlanFragment.this.isAdded()) {
                getHostActivity().showToolbarLoadingSpinner(false);
            }
        }
    }

    /**
     * On success it confirms with a toast, clears the stored recurring plan from settings, deletes
     * the local record when a plan object is returned, and finishes. On error it shows a network
     * error toast and stays on the screen.
     */
    public class MyEndTpCallback implements RecurringPlanCallback<TrainingPlanRecurring> {

        @Override
        public void onCreated(@Nullable TrainingPlanRecurring trainingPlanRecurring, @Nullable ActivityTypeException exception) {
            if (exception == null) {
                trainingPlanAnalyticHelper.sendTrainingPlanDeletedAnalytic(null);
                Toast.makeText(appContext, R.string.tp_plan_stopped, Toast.LENGTH_SHORT).show();
                TrainingPlanSettings.getInstance(appContext).removeRecurringPlan();
                if (trainingPlanRecurring != null) {
                    deletePlanFromDb((TrainingPlanRecurringImpl)trainingPlanRecurring);
                }
                finishWithCalendarRefresh();
            } else {
                Toast.makeText(appContext, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
            if (getHostActivity() != null && EditCustomPlanFragment.this.isAdded()) {
                getHostActivity().showToolbarLoadingSpinner(false);
            }
        }
    }

    /**
     * Parses the id of the plan's "self" link as a Long; Long.valueOf throws NumberFormatException
     * if that id is not numeric. The continuation ignores the outcome and runs with an empty
     * coroutine context, so nothing here waits for the delete.
     */
    private void deletePlanFromDb(TrainingPlanRecurringImpl recurringPlan) {
        trainingPlanRepository.deleteRecurringPlanWithId(Long.valueOf(recurringPlan.getLink("self").getId()), new Continuation<Unit>() {
            @Override
            public void resumeWith(@NonNull Object lastCompletedTask) {
            }

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    private void finishWithCalendarRefresh() {
        // The result is set before finishing so that the RESULT_OK travels back to the caller with
        // the close.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Only the numeric value reaches the controller; the unit string and the metric flag are
     * ignored, and cancelling does nothing.
     */
    public class MyOnDistanceSetListener implements DistanceDialogListener {

        @Override
        public void dialogCanceled() {

        }

        @Override
        public void distanceSet(String distanceUnit, double unitValue, boolean metricUnits) {
            editCustomPlanController.updateDistanceText(unitValue);
        }
    }

    /**
     * Passes the chosen duration straight to the controller; cancelling does nothing.
     */
    public class MyOnDurationSetListener implements DurationSetListener {

        @Override
        public void dialogCanceled() {

        }

        @Override
        public void durationSet(long duration) {
            editCustomPlanController.updateDurationText(duration);
        }
    }

    /**
     * Chooses initial distance from input (or, if it has no valid data, the default value of 3 miles or 5km)
     * Create distance picker dialog bundle with attributes.
     * Max values for mile is 30 miles and km is 50km
     *
     * @param initialDistance Initial distance.
     * @param useMiles        Set the default Distance to miles if true.
     * @return the distance dialog attributes
     */
    public Bundle createDistanceDialogAttributes(double initialDistance, boolean useMiles) {
        Bundle bundle = new Bundle();
        // Zero or negative input falls back to a default. With useMiles false that default is 5000
        // metres; with true it is three miles converted by Utils. The only caller here passes
        // true, so the 30 maximum applies.
        double defaultDistance = initialDistance <= 0 ? (useMiles ? Utils.milesToMeters(3f) : 5000f) : initialDistance;
        bundle.putDouble("ARG_INITIAL_DISTANCE", defaultDistance);
        bundle.putInt("ARG_MIN_VALUE", 0);
        bundle.putInt("ARG_MAX_VALUE", useMiles ? 30 : 50);
        return bundle;
    }

    /**
     * Gets initial duration from input and creates duration picker dialog bundle with the data
     *
     * @param initialDuration Initial duration
     * @return duration dialog attributes
     */
    public Bundle createDurationDialogAttributes(long initialDuration) {
        // Unlike the distance dialog, the duration dialog receives no minimum or maximum, and a
        // zero or negative duration is passed through unchanged.
        Bundle bundle = new Bundle();
        bundle.putLong("ARG_INITIAL_DURATION", initialDuration);
        return bundle;
    }

    /**
     * Only the event name varies; the plan type and screen name properties are fixed for both
     * distance and duration edits.
     */
    private void sendEditedAnalyticEvent(String eventName) {
        analytics.trackGenericEvent(eventName, AnalyticsManager.mapOf(
                "training_plan_type", "custom_plan",
                "screen_name", "training_plan_custom_schedule"
        ));
    }

    /**
     * Sends the same fixed properties as sendEditedAnalyticEvent under the activity-edited event
     * name.
     */
    public void sendActivityTypeEditedEvent() {
        analytics.trackGenericEvent("training_plan_activity_edited", AnalyticsManager.mapOf(
                "training_plan_type", "custom_plan",
                "screen_name", "training_plan_custom_schedule"
        ));
    }

}
