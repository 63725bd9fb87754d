/*
 * Edits an existing dynamic training plan. The plan arrives as a parcelable argument, its program
 * is fetched asynchronously, and an injected controller holds the editing state and fills the
 * views. onCreateViewSafe inflates the layout, attaches click listeners and hands the views and
 * callbacks to the controller; the program callback then finishes the wiring and fills the views
 * from the plan. The date, time and long-day pickers read current values from the controller and
 * write the picked values back through it. Saving reports through MyPatchCallback; ending the plan
 * goes through a confirm dialog, then the controller's delete, then MyDeleteTpCallBack, which
 * clears local state and returns to the dashboard.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.DashboardTabType;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanConfirmEndDialog;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.trainingplan.TrainingPlanRepository;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramRef;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.ActivityTypeException;
import androidx.appcompat.app.ActionBar;
import kotlin.coroutines.Continuation;
import unnamed.ConfirmEndDialogListener;
import unnamed.DeleteCallback;
import unnamed.RecurringPlanCallback;
import unnamed.TosFetchCallback;
import unnamed.TrainingPlanProgramManager;
import unnamed.TrainingPlanProgramManagerImpl;

/**
 * Fragment which handles editing a training plan. It has a view for the start date, end date, time of reminder and the description of what days you are doing workouts in a given week.
 */
public class EditDynamicPlanFragment extends Hilt_EditDynamicPlanFragment {

    /**
     * Holds the plan, the program and all edit views; every listener below reads from and writes
     * to it instead of keeping its own copy.
     */
    @Inject
    EditDynamicPlanController editDynamicPlanController;

    /**
     * Kept as a Provider so a dialog is requested on each long-day click rather than once at
     * injection.
     */
    @Inject Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider;
    /**
     * The dialog from the latest long-day click; the OK and Cancel listeners read it, so it must
     * be set before they run.
     */
    private TrainingPlanLongDaySelectorDialog dialog;

    @Inject TrainingPlanAnalyticHelper trainingPlanAnalyticHelper;
    @Inject TrainingPlanProgramManager trainingPlanProgramManager;
    @Inject TrainingPlanRepository trainingPlanRepository;

    /**
     * Plan read from the ARG_PLAN argument; the program fetch, the controller and the delete
     * callback all work on this object.
     */
    private TrainingPlanDynamicImpl planDynamic;
    /**
     * Root view kept so the program callback can look up the weekday and description views outside
     * onCreateViewSafe.
     */
    private View view;

    @Inject
    public EditDynamicPlanFragment() {
    }

    @Override
    public String getAnalyticsKey() {
        // Same value as the screen_name sent with the end-date analytic event.
        return "training_plan_edit_plan";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.setContentTitle(getString(R.string.training_plan_edit));
            ActionBar bar = hostActivity.getSupportActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(R.drawable.cancel_icon_dark);
            }
        }

        // Without arguments no plan is read and no program is fetched.
        if (getArguments() != null) {
            planDynamic = getArguments().getParcelable("ARG_PLAN");

            // The program is looked up from the plan's program type href; the controller fills its
            // views only once this fetch reports back.
            TrainingPlanProgramRef programRef = new TrainingPlanProgramRef(planDynamic.getProgramTypeHref());
            ((TrainingPlanProgramManagerImpl) trainingPlanProgramManager).fetchProgram(programRef, new FetchTrainingPlanProgram());
        }

        view = inflater.inflate(R.layout.fragment_edit_training_plan, container, false);

        TextView endDate = (TextView) view.findViewById(R.id.end_date);
        endDate.setOnClickListener(new MyEndDateClickListener());

        TextView reminderTime = (TextView) view.findViewById(R.id.reminder_time);
        reminderTime.setOnClickListener(new MyReminderTimeClickListener());

        TextView startDateText = (TextView) view.findViewById(R.id.start_date_title);

        TextView longDayText = (TextView) view.findViewById(R.id.long_day_text);
        longDayText.setOnClickListener(new MyLongDayClickListener());

        TextView addCustomPlan = (TextView) view.findViewById(R.id.add_custom_plan);
        addCustomPlan.setOnClickListener(new MyNewCustomPlanClickListener());

        View endCustomPlan = view.findViewById(R.id.end_plan);
        endCustomPlan.setOnClickListener(new MyEndCustomPlanClickListener());

        // Each setter returns the controller, so the wiring is one chain; patch and delete results
        // come back through the two callbacks set here.
        editDynamicPlanController.setTrainingPlan(planDynamic)
                .setEndDateTextView(endDate)
                .setStartDateTextView(startDateText)
                .setReminderTextView(reminderTime)
                .setLongDayTextView(longDayText)
                .setCallback(new MyPatchCallback())
                .setDeletePlanCallback(new MyDeleteTpCallBack())
                .setEndDateTitle((TextView) view.findViewById(R.id.end_date_title))
                .setReminderSwitchView((SwitchCompat) view.findViewById(R.id.reminder_switch))
                .setReminderSwitchContainer((LinearLayout) view.findViewById(R.id.reminder_section_container))
                .setDoneButton((Button) view.findViewById(R.id.done_button));

        return view;
    }

    @Override
    public void onDestroySafe() {
        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            // Makes the host's floating action button visible when this screen is destroyed.
            hostActivity.getFab().show();
        }
    }


    /**
     * Finishes the setup begun in onCreateViewSafe: the program and the two program-dependent
     * views go to the controller before populateViewsWithPlan fills everything from the plan.
     */
    public class FetchTrainingPlanProgram implements TosFetchCallback<TrainingPlanProgram> {

        @Override
        public void onFetched(TrainingPlanProgram trainingPlanProgram, ActivityTypeException exception) {
            editDynamicPlanController.setTrainingProgram(trainingPlanProgram)
                    .setWeekdayLayout(view.findViewById(R.id.weekday_view))
                    .setTrainingPlanDescriptionText((TextView) view.findViewById(R.id.training_plan_schedule_description))
                    .populateViewsWithPlan(planDynamic);
        }

    }

    private class MyEndDateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {
                // The cast to TrainingPlanProgramImpl needs the program set by
                // FetchTrainingPlanProgram, so this picker works only after that fetch has
                // delivered a program.
                final TrainingPlanProgram trainingPlanProgram = editDynamicPlanController.getTrainingPlanProgram();
                LocalDate startDate = editDynamicPlanController.getStartDate();
                LocalDate endDate = editDynamicPlanController.getEndDate();
                // Selectable end dates run from start plus weeksMin weeks to start plus weeksMax
                // weeks; with weeksMin 8 and weeksMax 16 the window is 56 to 112 days after the
                // start date.
                GregorianCalendar endCalMin = createGregorianCalendar(startDate, ((TrainingPlanProgramImpl) trainingPlanProgram).getWeeksMin());
                GregorianCalendar endCalMax = createGregorianCalendar(startDate, ((TrainingPlanProgramImpl) trainingPlanProgram).getWeeksMax());
                // The picker opens on the current end date; the month is passed unchanged here,
                // just as onDateSet passes the picked month unchanged to LocalDate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(hostActivity, R.style.TrainingPlanDialog, new MyEndDataDialogListener(endCalMin, endCalMax),
                        endDate.getYear(), endDate.getMonth(), endDate.getDayOfMonth());
                // These bounds limit the picker itself; onDateSet checks the same bounds again
                // before accepting a date.
                datePickerDialog.getDatePicker().setMinDate(endCalMin.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(endCalMax.getTimeInMillis());
                datePickerDialog.show();
            }
        }
    }

    private class MyReminderTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {
                // This calendar is changed in place by onTimeSet and then handed back to the
                // controller to refresh the reminder text.
                final Calendar notificationTime = editDynamicPlanController.getNotificationTime();
                // Opens on the current reminder hour and minute, in 12- or 24-hour form following
                // the device setting read through appContext.
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        getActivity(), R.style.TrainingPlanDialog, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        notificationTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        notificationTime.set(Calendar.MINUTE, minute);

                        editDynamicPlanController.updateNotificationTextView(notificationTime);
                    }
                }, notificationTime.get(Calendar.HOUR_OF_DAY), notificationTime.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(appContext));
                timePickerDialog.show();

            }

        }
    }

    private class MyLongDayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getHostActivity() != null) {
                // Each click replaces the stored dialog, so OK and Cancel refer to the dialog
                // opened last.
                dialog = trainingPlanLongDaySelectorDialogProvider.get();
                dialog.setOkButtonClickListener(new MyDialogOkClickListener());
                dialog.setCancelButtonClickListener(new MyDialogCancelClickListener());
                // The dialog starts on the controller's current long-day index, so reopening it
                // shows the present choice.
                dialog.createAndShowDialogWithStartIndex(editDynamicPlanController.getCurrentLongDayIndex());
            }
        }
    }

    private class MyDialogOkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isAdded() && dialog != null) {
                dialog.hideDialog();
                // The selected index goes to the controller, which updates the long-day text;
                // Cancel hides the dialog without this step.
                editDynamicPlanController.updateLongDayTextView(dialog.getIndexOfCurrentDaySelected());
            }
        }
    }

    private class MyDialogCancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isAdded() && dialog != null) {
                dialog.hideDialog();
            }
        }
    }

    /**
     * Holds the bounds computed at click time so the picked date can be checked against them.
     */
    private class MyEndDataDialogListener implements DatePickerDialog.OnDateSetListener {
        GregorianCalendar endCalMax;
        GregorianCalendar endCalMin;
        public MyEndDataDialogListener(GregorianCalendar endCalMin, GregorianCalendar endCalMax) {
            this.endCalMin = endCalMin;
            this.endCalMax = endCalMax;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar newEndDateCal = Calendar.getInstance();
            newEndDateCal.set(year, month, dayOfMonth, 0, 0, 0);
            // Calendar.getInstance keeps the current milliseconds, so a pick on the last allowed
            // day lies a little after endCalMax, whose milliseconds are zero; moving the bound one
            // day later keeps that day accepted, and the later subtraction puts the stored bound
            // back for any further call.
            endCalMax.add(Calendar.DATE, 1);
            // Both ends are inclusive; a date outside them is dropped without a message and the
            // end date stays as it was.
            if (!newEndDateCal.before(endCalMin) && !newEndDateCal.after(endCalMax)) {
                editDynamicPlanController.updateEndDateTextView(new LocalDate(year, month, dayOfMonth));
            }
            // The event is sent whether or not the date was accepted.
            sendEndDateEditedEvent();
            endCalMax.add(Calendar.DATE, -1);
        }

    }

    /**
     * Returns midnight of the day that lies offset weeks after localDate, with the month passed
     * straight into GregorianCalendar; for offset 12 the result is 84 days after the start.
     */
    public GregorianCalendar createGregorianCalendar(LocalDate localDate, Integer offset) {
        GregorianCalendar endCalMin = new GregorianCalendar(localDate.getYear(), localDate.getMonth(), localDate.getDayOfMonth());
        endCalMin.add(Calendar.WEEK_OF_YEAR, offset);
        // Keeps the bound at the start of its day so the comparisons in onDateSet work on whole
        // days.
        endCalMin.set(Calendar.HOUR_OF_DAY, 0);
        endCalMin.set(Calendar.MINUTE, 0);
        endCalMin.set(Calendar.SECOND, 0);

        return endCalMin;
    }

    private class MyNewCustomPlanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            HostActivity hostActivity = getHostActivity();
            if (isAdded() && hostActivity != null) {
                hostActivity.show(TrainingPlanCustomActivityFragment.class, null, false);
            }
        }
    }

    private class MyEndCustomPlanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FragmentManager manager = getFragmentManager();
            if (isAdded() && manager != null) {
                // Ending the plan needs confirmation; only onContinue acts, and the delete result
                // arrives later in MyDeleteTpCallBack.
                final TrainingPlanConfirmEndDialog trainingPlanConfirmEndDialog = new TrainingPlanConfirmEndDialog();
                trainingPlanConfirmEndDialog.setDialogListener(new ConfirmEndDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onContinue() {
                        editDynamicPlanController.deleteTrainingPlan();
                    }
                });
                trainingPlanConfirmEndDialog.show(getFragmentManager(), TrainingPlanConfirmEndDialog.class.toString());
            }
        }
    }

    /**
     * On success the edited-plan analytic is sent even when the fragment is no longer attached;
     * only the result and finish depend on being attached. On failure nothing is sent and the
     * screen stays open.
     */
    private class MyPatchCallback implements RecurringPlanCallback<TrainingPlanDynamic> {
        @Override
        public void onCreated(TrainingPlanDynamic trainingPlanDynamic, ActivityTypeException exception) {
            if (exception != null) {
                return;
            }
            final HostActivity hostActivity = getHostActivity();
            // The analytic uses the controller's plan, not the plan passed to this callback.
            trainingPlanAnalyticHelper.sendTrainingPlanEditedAnalytic(editDynamicPlanController.getDynamicPlan());
            if (isAdded() && hostActivity != null) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    private class MyDeleteTpCallBack implements DeleteCallback<TrainingPlanRef> {

        @Override
        public void onDeleted(TrainingPlanRef trainingPlanRef, ActivityTypeException e) {
            HostActivity hostActivity = getHostActivity();
            // Nothing happens on failure or once the fragment is detached, so local state is
            // cleared only when the delete succeeded and the screen can still navigate.
            if (isAdded() && hostActivity != null) {
                if (e == null) {
                    Toast.makeText(hostActivity, getString(R.string.tp_plan_deleted), Toast.LENGTH_SHORT).show();
                    // The settings flag, the local database row and the screen are updated in this
                    // order; deletePlanFromDb does not block for its result.
                    TrainingPlanSettings.getInstance(appContext).setHasActiveDynamicPlan(false);
                    // The local row is keyed by the numeric id in the plan's self link.
                    deletePlanFromDb(Long.valueOf(planDynamic.getLink("self").getId()));
                    // Returns to the dashboard on its MY_PLAN tab.
                    hostActivity.show(DashboardFragment.class, DashboardFragment.createArgs(DashboardTabType.MY_PLAN), true);
                }
            }
        }
    }

    /**
     * Calls the repository's suspending delete from Java by passing a Continuation directly; its
     * context is empty and resumeWith ignores the outcome, so neither success nor failure is
     * reported.
     */
    private void deletePlanFromDb(long activePlanId) {
        trainingPlanRepository.deleteDynamicPlanWithId(activePlanId, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                // do nothing
            }
        });
    }

    private void sendEndDateEditedEvent() {
        // The plan name is sent as plan_distance and the fitness document's enum name as
        // estimated_pace.
        analytics.trackGenericEvent("training_plan_end_date_edited", AnalyticsManager.mapOf(
                "plan_distance", editDynamicPlanController.getDynamicPlan().name,
                "estimated_pace", editDynamicPlanController.getDynamicPlan().getFitnessDocument().name(),
                "screen_name", "training_plan_edit_plan"
        ));
    }

    /**
     * Builds the arguments onCreateViewSafe expects; the key must stay ARG_PLAN on both sides.
     */
    public static Bundle createArgs(TrainingPlanDynamicImpl planDynamic) {
        Bundle args = new Bundle();
        args.putParcelable("ARG_PLAN", planDynamic);
        return args;
    }
}
