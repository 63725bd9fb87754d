/*
 * Loads a recurring training plan and its session template from the server, shows their values in
 * views that the host wires in through chained setters, and sends the user's edits back as an
 * update. fetchTrainingPlanAndSession starts two fetches in a row: the plan callback keeps the
 * plan and a baseline copy, then fetches the session template, whose callback records the baseline
 * activity type, duration, distance and repeat frequency and fills the views. While the user
 * edits, the update methods write into recurringPlan and the current-value fields. On Done,
 * validateAndBuildPlan compares these against the baselines; the differences are sent as an
 * update, or, if nothing changed, the edits-finished listener is told. All views and callbacks
 * must be set, and both fetches must have succeeded, before the update methods or the Done button
 * are used.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanUtil;
import com.velvadex.android.activity.trainingplan.SlideAnimationHelper;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleController;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeImpl;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringBuilder;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;
import unnamed.EditsFinishedListener;
import unnamed.CachePolicy;
import unnamed.PlanType;
import unnamed.RecurringPlanCallback;
import unnamed.RepeatFrequency;
import unnamed.TosFetchCallback;
import unnamed.TrainingPlanRecurringCreator;
import unnamed.TrainingPlanRefUtils;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.TrainingPlanSessionManagerImpl;
import unnamed.WeekDay;

/**
 * Holds the user's recurring training plan (TP) while it is edited, shows its current values
 * and sends the changes back to the server.
 */
public class EditCustomPlanController extends BaseController {
    /**
     * Used for the update calls from Done and from endTrainingPlan; each call casts it to
     * TrainingPlanRecurringCreator.
     */
    @Inject
    ActivityTypeManager activityTypeManager;
    @Inject
    TrainingPlanRecurringManager tpManager;
    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject
    DurationFormat durationFormat;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    Context context;
    @Inject
    TrainingPlanSessionManager trainingPlanSessionManager;
    /**
     * Used only to fetch the plan; each call casts it to TrainingPlanRecurringCreator.
     */
    @Inject
    TrainingPlanRecurringManager trainingPlanRecurringManager;
    @Inject
    TrainingPlanAnalyticHelper trainingPlanAnalyticHelper;

    private TextView reminderTimeTextView;
    private TextView endDateTextView;
    private TextView durationTextView;
    private TextView distanceTextView;
    private TextView activityTypeTextView;
    private EditText titleEditText;
    private SwitchCompat reminderSwitch;
    private TextView endPlanButton;
    private Button doneButton;
    private LinearLayout switchLinearLayoutContainer;

    /**
     * Receives the result of endTrainingPlan; it must be set before that call.
     */
    private RecurringPlanCallback<TrainingPlanRecurring> endTrainingPlanCallback;
    /**
     * Receives the result of the update sent by the Done button when at least one change was
     * found.
     */
    private RecurringPlanCallback<TrainingPlanRecurring> patchCallback;

    // Master view model.
    private TrainingPlanRecurringImpl recurringPlan;
    /**
     * Baseline the edits are compared against; set by createCopyOfOriginalTrainingPlan after the
     * plan fetch, so validateAndBuildPlan needs that fetch to have finished.
     */
    private TrainingPlanRecurringImpl originalRecurringPlan;

    /**
     * Reminder time shown to the user; first parsed from the plan's reminder string, then replaced
     * by updateNotificationTextView.
     */
    private Calendar notificationTime;

    private DateFormat dateFormat;
    /**
     * Rebuilt from recurringPlan on every validate call, so nothing from an earlier Done or stop
     * attempt carries over.
     */
    private TrainingPlanRecurringBuilderImpl tpBuilder;
    private EditsFinishedListener editsFinishedListener;


    private ActivityType activityType;
    private ActivityType originalActivityType;

    /**
     * -1 means no duration is known; validateAndBuildPlan never sends a duration while it is -1.
     */
    private double durationInSecs = -1;
    /**
     * Set to the fetched value, or to -1 if the exercise had none, so an unedited value never
     * counts as a change.
     */
    private double originalDurationInSecs;

    /**
     * -1 means no distance is known, as with durationInSecs.
     */
    private double distanceInMeters = -1;
    private double originalDistanceInMeters;

    private TrainingPlanSession sessionTemplate;
    /**
     * Recorded when the session template arrives and compared by identity with the plan's current
     * repeat value.
     */
    private RepeatFrequency originalRepeatFrequency;

    @Inject
    public EditCustomPlanController() {
    }

    /**
     * Sets up the localized date format.
     *
     * @return this object
     */
    @Override
    public BaseController register() {
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, context.getResources().getConfiguration().locale);
        return this;
    }

    /**
     * Collects the changes the user made to the training plan into a new plan.
     *
     * @return new plan with all marked changes, or null if nothing changed
     */
    private TrainingPlanRecurringImpl validateAndBuildPlan() {
        // Starts from the edited plan, then marks only the changed fields on the builder; the
        // session builder collects title and exercise changes for the session template.
        tpBuilder = new TrainingPlanRecurringBuilderImpl(recurringPlan);
        tpBuilder.setType(PlanType.RECURRING);
        TrainingPlanSessionBuilderImpl tpSessionBuilder = new TrainingPlanSessionBuilderImpl(true);

        boolean isValid = false;
        boolean isTrainingPlanMetaDataValid = false;
        boolean isSessionMetaDataValid = false;
        boolean isExerciseMetaDataValid = false;

        // A changed title is only sent when it is not empty.
        String titleText = getTitleText();
        // The title counts as changed when it differs from the original name, including an
        // original null name, and is not empty. For example, original "Run" and text "Evening run"
        // sends the new name to both plan and session; clearing the field to "" sends nothing.
        if (((originalRecurringPlan.name == null && titleText != null) || (originalRecurringPlan.name != null && titleText != null && !originalRecurringPlan.name.equals(titleText)))
                && !titleText.isEmpty()) {
            tpBuilder.setName(titleText);
            tpSessionBuilder.setTitle(titleText);
            isTrainingPlanMetaDataValid = true;
            isSessionMetaDataValid = true;
        }


        // Compared by reference; updateRepeatActivityTextView stores whatever LocalDate the picker
        // passed in.
        if (originalRecurringPlan.endDate != recurringPlan.endDate) {
            tpBuilder.setEndDate(recurringPlan.endDate);
            isTrainingPlanMetaDataValid = true;
        }

        if (originalRepeatFrequency != recurringPlan.getRepeats()) {
            // ONCE and BI_WEEKLY map to themselves; WEEKLY and any other value are sent as WEEKLY.
            switch (recurringPlan.getRepeats()) {
                case ONCE:
                    tpBuilder.setRepeats(RepeatFrequency.ONCE);
                    break;
                case BI_WEEKLY:
                    tpBuilder.setRepeats(RepeatFrequency.BI_WEEKLY);
                    break;
                case WEEKLY:
                default:
                    tpBuilder.setRepeats(RepeatFrequency.WEEKLY);
            }

            isTrainingPlanMetaDataValid = true;
        }


        // Weekdays are always sent.
        List<WeekDay> weekDays = getWeekday(null);
        // The weekday list is placed on the builder even when unchanged; only a real difference
        // sets the change flag.
        tpBuilder.setWeekDays(weekDays);
        // The two-way containsAll compares the days as sets, so order and duplicates are ignored.
        // [MONDAY, FRIDAY] against [FRIDAY, MONDAY] counts as unchanged.
        if (!(originalRecurringPlan.weekDays.containsAll(weekDays) && weekDays.containsAll(originalRecurringPlan.weekDays))) {
            isTrainingPlanMetaDataValid = true;
        }


        // Locale.US keeps the digits and separators of the formatted time fixed whatever the
        // device locale, so it matches the stored reminder string format, for example "07:30:00".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);

        boolean notificationSwitchUpdated = reminderSwitch.isChecked();

        if (originalRecurringPlan.notificationReminder != notificationSwitchUpdated) {
            tpBuilder.setNotificationReminder(notificationSwitchUpdated);
            isTrainingPlanMetaDataValid = true;
        }
        // The current reminder time is formatted the same way as the stored string and compared as
        // text, so a time that differs only by seconds also counts as a change.
        if (!originalRecurringPlan.notificationReminderTime.equals(formatter.format(notificationTime.getTime()))) {
            tpBuilder.setNotificationReminderTime(formatter.format(notificationTime.getTime()));
            isTrainingPlanMetaDataValid = true;
        }


        // Exercise fields go on a separate builder that is added to the session only when one of
        // them changed.
        TrainingPlanExerciseBuilderImpl tpExerciseBuilder = new TrainingPlanExerciseBuilderImpl();

        // Exercise changes are sent inside the session template.
        if (!activityTypeManagerHelper.getNameLocale(originalActivityType)
                .equals(activityTypeManagerHelper.getNameLocale(activityType))) {
            // The activity type is compared by its localized name, but what is sent is the href of
            // the chosen type's ref.
            tpExerciseBuilder.setActivityType(((ActivityTypeImpl) activityType).getRef().getHref());
            isSessionMetaDataValid = true;
            isExerciseMetaDataValid = true;
        }

        // Example: fetched duration 1800 s, user picks 40 min; updateDurationText sets 2400, which
        // differs and is not -1, so 2400 is sent.
        if (originalDurationInSecs != durationInSecs && durationInSecs != -1) {
            tpExerciseBuilder.setDurationTotal(durationInSecs);
            isSessionMetaDataValid = true;
            isExerciseMetaDataValid = true;
        }

        if (originalDistanceInMeters != distanceInMeters && distanceInMeters != -1) {
            tpExerciseBuilder.setDistanceTotal(distanceInMeters);
            isSessionMetaDataValid = true;
            isExerciseMetaDataValid = true;
        }

        // Any session change, from the title or an exercise, means a session template is sent. If
        // only the title changed, the template holds no exercise; if only plan fields changed, no
        // template is sent.
        if (isSessionMetaDataValid) {

            if (isExerciseMetaDataValid) {
                tpSessionBuilder.addExercise(tpExerciseBuilder.build());
            }
            tpBuilder.setSessionTemplate(tpSessionBuilder.build());
            isValid = true;

        } else {
            // With no session change, the plan-level flag alone decides whether an update is
            // built.
            isValid = isTrainingPlanMetaDataValid;
        }

        if (isValid) {
            return tpBuilder.build();
        } else {
            // A null return tells DoneButtonOnClickListener that there is nothing to send.
            return null;
        }

    }

    /**
     * Builds a copy of the current plan marked as stopped.
     *
     * @return the stopped training plan
     */
    private TrainingPlanRecurring validateAndBuildPlanForStop() {
        // Built from the current in-memory plan rather than the baseline copy, with only the stop
        // marker added on top.
        tpBuilder = new TrainingPlanRecurringBuilderImpl(recurringPlan);
        tpBuilder.setType(PlanType.RECURRING);
        tpBuilder.stop();
        return tpBuilder.build();
    }

    /**
     * Create a copy of the original recurring plan fetched
     */
    public void createCopyOfOriginalTrainingPlan(TrainingPlanRecurringImpl origRecurringPlan) {
        // The copy becomes the baseline for validateAndBuildPlan; recurringPlan keeps taking edits
        // afterwards.
        originalRecurringPlan = new TrainingPlanRecurringImpl(origRecurringPlan);
    }

    /**
     * Creates a week bar array in which only the weekday of the given date is set.
     */
    public boolean[] createRepeatOnceWeekArray(LocalDate endDate) {

        // Index 0 is Sunday through index 6 for Saturday. This matches getWeekdayArray and
        // getWeekDay. A Java boolean array already starts all false, so the loop below changes
        // nothing.
        boolean[] weekBarArray = new boolean[7];

        int i;
        for (i = 0; i < 7; i++) {
            weekBarArray[i] = false;
        }
        // The end date's weekday picks the single true slot. For a date that falls on a Wednesday,
        // DAY_OF_WEEK is WEDNESDAY and index 3 is set.
        java.util.Calendar cal = DateTime.getCalenderFromDateTime(new DateTime(endDate));
        switch (cal.get(java.util.Calendar.DAY_OF_WEEK)) {
            case java.util.Calendar.SUNDAY:
                weekBarArray[0] = true;
                break;
            case java.util.Calendar.MONDAY:
                weekBarArray[1] = true;
                break;
            case java.util.Calendar.TUESDAY:
                weekBarArray[2] = true;
                break;
            case java.util.Calendar.WEDNESDAY:
                weekBarArray[3] = true;
                break;
            case java.util.Calendar.THURSDAY:
                weekBarArray[4] = true;
                break;
            case java.util.Calendar.FRIDAY:
                weekBarArray[5] = true;
                break;
            case java.util.Calendar.SATURDAY:
                weekBarArray[6] = true;
                break;
        }
        return weekBarArray;
    }

    /**
     * Sends the stopped training plan; the result goes to the end callback.
     */
    public void endTrainingPlan() {
        ((TrainingPlanRecurringCreator) tpManager).update(validateAndBuildPlanForStop(), recurringPlan.getRef(), endTrainingPlanCallback);
    }

    /**
     * Fetches the training plan from the server.  The callback then fetches its session template
     * and fills the view.
     */
    public void fetchTrainingPlanAndSession(String tpId) {

        // The ref is built from the id that TrainingPlanRefUtils parses out of the given value,
        // together with the full value as its href. The plan is requested with NETWORK_ONLY and
        // handled by MyFetchTpCallback.
        TrainingPlanRef tpRef = new TrainingPlanRef(String.valueOf(TrainingPlanRefUtils.parseId(tpId)), tpId);
        ((TrainingPlanRecurringCreator) trainingPlanRecurringManager).getAsync(tpRef, CachePolicy.NETWORK_ONLY,
                new MyFetchTpCallback());
    }


    /**
     * Get the repeat frequency of current plan.
     *
     * @return RepeatFrequency of the current plan.
     */
    public RepeatFrequency getRepeatFrequency() {
        // Reads the plan as edited, not the baseline, so it reflects the latest
        // updateRepeatActivityTextView call.
        return recurringPlan.getRepeats();
    }


// UI Interface Methods

    public double getRaceDuration() {
        // Returns -1 until a duration has been fetched or picked.
        return durationInSecs;
    }

    public double getRaceDistance() {
        // Returns -1 until a distance has been fetched or picked.
        return distanceInMeters;
    }

    public LocalDate getEndDate() {
        return recurringPlan.endDate;
    }

    public LocalDate getStartDate() {
        return recurringPlan.startDate;
    }

    public boolean[] getWeekdayArray() {
        // Builds the Sunday-first index layout used by createRepeatOnceWeekArray and getWeekday
        // from the plan's current weekday list.
        boolean[] weekBarArray = new boolean[7];

        List<WeekDay> weekDays = recurringPlan.weekDays;
        if (weekDays.contains(WeekDay.SUNDAY)) {
            weekBarArray[0] = true;
        }
        if (weekDays.contains(WeekDay.MONDAY)) {
            weekBarArray[1] = true;
        }
        if (weekDays.contains(WeekDay.TUESDAY)) {
            weekBarArray[2] = true;
        }
        if (weekDays.contains(WeekDay.WEDNESDAY)) {
            weekBarArray[3] = true;
        }
        if (weekDays.contains(WeekDay.THURSDAY)) {
            weekBarArray[4] = true;
        }
        if (weekDays.contains(WeekDay.FRIDAY)) {
            weekBarArray[5] = true;
        }
        if (weekDays.contains(WeekDay.SATURDAY)) {
            weekBarArray[6] = true;
        }

        return weekBarArray;
    }

    public List<WeekDay> getWeekday(boolean[] weekBarArray) {
        List<WeekDay> weekDayList = new ArrayList<WeekDay>();
        // A null array means the plan's own weekdays are used; validateAndBuildPlan relies on this
        // to read back the current selection.
        if (weekBarArray == null) {
            weekBarArray = getWeekdayArray();
        }
        // Output is in Sunday-to-Saturday order whatever order was set before. For example, true
        // only at indexes 1 and 3 gives [MONDAY, WEDNESDAY].
        if (weekBarArray[0]) {
            weekDayList.add(WeekDay.SUNDAY);
        }
        if (weekBarArray[1]) {
            weekDayList.add(WeekDay.MONDAY);
        }
        if (weekBarArray[2]) {
            weekDayList.add(WeekDay.TUESDAY);
        }
        if (weekBarArray[3]) {
            weekDayList.add(WeekDay.WEDNESDAY);
        }
        if (weekBarArray[4]) {
            weekDayList.add(WeekDay.THURSDAY);
        }
        if (weekBarArray[5]) {
            weekDayList.add(WeekDay.FRIDAY);
        }
        if (weekBarArray[6]) {
            weekDayList.add(WeekDay.SATURDAY);
        }

        return weekDayList;
    }

    /**
     * Never returns null; a null text becomes "", which validateAndBuildPlan treats as an
     * unchanged title.
     */
    public String getTitleText() {
        if (titleEditText.getText() != null) {
            return titleEditText.getText().toString();
        } else {
            return "";
        }
    }

    public Calendar getNotificationTime() {
        return notificationTime;
    }

    /**
     * Called when either fetch fails; once disabled, nothing in this class turns the controls back
     * on.
     */
    public void setViewDisabled() {
        reminderTimeTextView.setEnabled(false);
        endDateTextView.setEnabled(false);
        durationTextView.setEnabled(false);
        distanceTextView.setEnabled(false);
        activityTypeTextView.setEnabled(false);
        titleEditText.setEnabled(false);
        reminderSwitch.setEnabled(false);
        endPlanButton.setEnabled(false);
        doneButton.setEnabled(false);
    }

    public EditCustomPlanController setActivityTypeTextView(TextView activityTypeTextView) {
        this.activityTypeTextView = activityTypeTextView;
        return this;
    }

    public EditCustomPlanController setDurationTextView(TextView durationTextView) {
        this.durationTextView = durationTextView;
        return this;
    }

    public EditCustomPlanController setDistanceTextView(TextView distanceTextView) {
        this.distanceTextView = distanceTextView;
        return this;
    }


    public EditCustomPlanController setEndDateTextView(TextView endDateTextView) {

        this.endDateTextView = endDateTextView;
        return this;
    }


    public EditCustomPlanController setTitleEditText(EditText titleEditText) {

        this.titleEditText = titleEditText;
        return this;
    }

    public EditCustomPlanController setReminderTextView(TextView reminderTimeTextView) {
        this.reminderTimeTextView = reminderTimeTextView;
        return this;
    }

    /**
     * Setting the listener here makes later setChecked calls fire it. updateFieldsWithTrainingPlan
     * detaches it around its own setChecked call, so loading a plan sends no analytics event and
     * runs no animation.
     */
    public EditCustomPlanController setReminderSwitchView(SwitchCompat reminderSwitch) {
        this.reminderSwitch = reminderSwitch;
        reminderSwitch.setOnCheckedChangeListener(new MyReminderSwitchListener());
        return this;
    }

    public EditCustomPlanController setEndPlanButton(TextView endPlanButton) {

        this.endPlanButton = endPlanButton;
        return this;
    }

    /**
     * Attaching the listener here is what connects the Done button to validateAndBuildPlan.
     */
    public EditCustomPlanController setDoneButton(Button doneButton) {

        this.doneButton = doneButton;
        doneButton.setOnClickListener(new DoneButtonOnClickListener());
        return this;
    }

    /**
     * The container is the view that the reminder switch animates and that
     * updateFieldsWithTrainingPlan shows or hides.
     */
    public EditCustomPlanController setReminderSwitchContainer(LinearLayout switchLinearLayoutContainer) {
        this.switchLinearLayoutContainer = switchLinearLayoutContainer;
        return this;
    }


    /**
     * Stores the end date and repeat frequency in the plan and shows them.
     *
     * @param calendar   end date of training plan
     * @param repeatFreq repeat frequency of training plan
     */
    public void updateRepeatActivityTextView(LocalDate calendar, RepeatFrequency repeatFreq) {

        // Writes into the edited plan, so validateAndBuildPlan later sees the new end date and
        // repeat frequency as changes.
        recurringPlan.endDate = calendar;
        recurringPlan.setRepeats(repeatFreq);
        // WEEKLY and BI_WEEKLY wrap the formatted end date in a frequency string; ONCE and any
        // other value show the date alone.
        switch (repeatFreq) {
            case WEEKLY:
                endDateTextView.setText(String.format(
                        context.getString(R.string.tp_session_frequency_one_week),
                        TrainingPlanUtil.formatCalendar(recurringPlan.endDate)));
                break;
            case BI_WEEKLY:
                endDateTextView.setText(String.format(
                        context.getString(R.string.tp_session_frequency_two_weeks),
                        TrainingPlanUtil.formatCalendar(recurringPlan.endDate)));
                break;
            case ONCE:
            default:
                endDateTextView.setText(TrainingPlanUtil.formatCalendar(recurringPlan.endDate));
        }
    }

    /**
     * Sets the plan's weekdays from the week bar array.
     */
    public void updateWeekDaysWithBoolArray(boolean[] weekBarArray) {
        // Only the plan's weekdays change here; the reminder text is refreshed from
        // notificationTime, which must already be set.
        recurringPlan.weekDays = getWeekday(weekBarArray);
        reminderTimeTextView.setText(new DateTime(notificationTime.getTimeInMillis()).getLocaleTime(context));
    }


    /**
     * Stores the new reminder time and shows it.
     */
    public void updateNotificationTextView(Calendar calendar) {
        // The Calendar is kept as given, and its formatted time is what validateAndBuildPlan
        // compares with the stored reminder string.
        notificationTime = calendar;
        reminderTimeTextView.setText(new DateTime(notificationTime.getTimeInMillis()).getLocaleTime(context));
    }


    /**
     * Fills every view from the fetched plan and its first exercise; the plan passed in becomes
     * the edited plan.
     */
    public void updateFieldsWithTrainingPlan(TrainingPlanRecurringImpl recurringPlanDup,
                                             TrainingPlanExercise trainingPlanExerciseDup, ActivityType activityTypeDup) {
        recurringPlan = recurringPlanDup;

        // The stored reminder string is applied to a fresh calendar, which becomes
        // notificationTime.
        Calendar tpCalendar = Utils.setTimeInCalendar(new GregorianCalendar(), recurringPlan.notificationReminderTime);
        notificationTime = tpCalendar;
        reminderSwitch.setOnCheckedChangeListener(null);
        reminderSwitch.setChecked(recurringPlan.notificationReminder);
        reminderSwitch.setOnCheckedChangeListener(new MyReminderSwitchListener());

        DateTime time = new DateTime(notificationTime.getTimeInMillis());

        reminderTimeTextView.setText(time.getLocaleTime(context));

        // Writes the plan's own end date and repeat value back into it, which also fills the
        // end-date text.
        updateRepeatActivityTextView(recurringPlan.endDate, recurringPlan.getRepeats());


        // A total that the exercise lacks is not shown.
        if (((TrainingPlanExerciseImpl) trainingPlanExerciseDup).getDurationTotal() != null) {
            durationTextView.setText(durationFormat.formatText(((TrainingPlanExerciseImpl) trainingPlanExerciseDup)
                    .getDurationTotal().intValue()));
        }
        // A blank or whitespace-only name is shown as an empty field, so getTitleText then returns
        // "" and the name is not sent unless it is typed again.
        titleEditText.setText(blankToNull(recurringPlan.name));
        activityTypeTextView.setText(activityTypeManagerHelper.getNameLocale(activityTypeDup));
        if (((TrainingPlanExerciseImpl) trainingPlanExerciseDup).getDistanceTotal() != null) {
            distanceTextView.setText(distanceFormat.format(((TrainingPlanExerciseImpl) trainingPlanExerciseDup)
                    .getDistanceTotal().doubleValue(), true, true));
        }
        // Visibility is set directly, because the switch listener and its animation are detached
        // while the switch is set above.
        switchLinearLayoutContainer.setVisibility(recurringPlan.notificationReminder ? View.VISIBLE : View.GONE);
    }

    public EditCustomPlanController setTrainingPlanEndCallback(RecurringPlanCallback<TrainingPlanRecurring> callback) {
        this.endTrainingPlanCallback = callback;
        return this;

    }

    public EditCustomPlanController setTrainingPlanPatchedCallback(RecurringPlanCallback<TrainingPlanRecurring> callback) {
        this.patchCallback = callback;
        return this;
    }

    public EditCustomPlanController setEditsFinishedListener(EditsFinishedListener editsFinishedListener) {
        this.editsFinishedListener = editsFinishedListener;
        return this;
    }

    public void updateDurationText(long durationInMilli) {
        // Milliseconds are cast to int and divided by 1000 with integer division, dropping the
        // remainder: 90,500 ms gives 90 s.
        this.durationInSecs = ((int) durationInMilli) / 1000;
        durationTextView.setText(durationFormat.format((int) durationInSecs, true));
    }

    public void updateDistanceText(double distanceInMeters) {
        // Replaces the -1 marker, so a picked distance counts as a change when it differs from the
        // fetched value.
        this.distanceInMeters = distanceInMeters;
        distanceTextView.setText(distanceFormat.format(distanceInMeters, true, true));
    }

    public void updateActivityTypeTextView(ActivityType activityType) {
        // The chosen type is compared with the fetched one by localized name when Done is pressed.
        this.activityType = activityType;
        activityTypeTextView.setText(activityTypeManagerHelper.getNameLocale(activityType));
    }


    private static String blankToNull(String titleRef) {
        // Example: "  " and null both give null; " Run " is returned unchanged, untrimmed.
        if (titleRef == null || titleRef.trim().isEmpty()) {
            return null;
        }
        return titleRef;
    }

    // HTTP Callbacks and Listeners
    public class DoneButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // With no changes there is no server request, and the listener is told at once that
            // editing is finished.
            TrainingPlanRecurringImpl validPlan = validateAndBuildPlan();
            if (validPlan != null) {
                ((TrainingPlanRecurringCreator) tpManager).update(validPlan, recurringPlan.getRef(), patchCallback);

            } else {
                editsFinishedListener.editsFinished();
            }


        }

    }

    public class MyReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The analytics event goes out for every switch change the user makes; loading a plan
            // detaches this listener first.
            trainingPlanAnalyticHelper.sendToggleAnalyticEvent("training_plan_edit_custom_plan", b);
            if (b) {
                // Expanding or collapsing the reminder container is animated; the listener below
                // sets the final visibility when the animation ends.
                SlideAnimationHelper.expand(switchLinearLayoutContainer, new EditCustomPlanController.MyReminderContainerAnimationListener
                        (TrainingPlanScheduleController.AnimationType.ANIMATION_VISIBLE));
            } else {
                SlideAnimationHelper.collapse(switchLinearLayoutContainer, new EditCustomPlanController.MyReminderContainerAnimationListener
                        (TrainingPlanScheduleController.AnimationType.ANIMATION_GONE));
            }

        }
    }

    public class MyReminderContainerAnimationListener implements Animation.AnimationListener {

        /**
         * Chooses what onAnimationEnd does: hide the container, or show it and scroll.
         */
        TrainingPlanScheduleController.AnimationType animationType;

        public MyReminderContainerAnimationListener(TrainingPlanScheduleController.AnimationType unitType) {
            animationType = unitType;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            switch (animationType) {
                case ANIMATION_GONE:
                    // Hiding after the collapse ends, rather than before, lets the collapse play
                    // out in full.
                    switchLinearLayoutContainer.setVisibility(View.GONE);
                    break;
                case ANIMATION_VISIBLE:
                    ((ScrollView) (switchLinearLayoutContainer.getParent()).getParent()).fullScroll(View.FOCUS_DOWN);
                    switchLinearLayoutContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }



    public class MyFetchTpCallback implements TosFetchCallback<TrainingPlanRecurring> {

        @Override
        public void onFetched(TrainingPlanRecurring trainingPlanRecurringFetched, ActivityTypeException e) {
            // A failed or empty plan fetch leaves the screen read-only, and no session template
            // fetch is made.
            if (e != null || trainingPlanRecurringFetched == null) {
                // Error retrieving plan info from server
                Toast.makeText(context, context.getString(R.string.tp_error_retrieving_plan_info),
                        Toast.LENGTH_LONG).show();
                setViewDisabled();
                return;
            }
            recurringPlan = (TrainingPlanRecurringImpl) trainingPlanRecurringFetched;
            // The baseline copy is made before the session fetch, so validateAndBuildPlan has a
            // baseline as soon as the fields are filled.
            createCopyOfOriginalTrainingPlan(recurringPlan);
            // The plan must carry a "session_template" link; its href gives both the id and the
            // ref for the second fetch.
            String sessionTemplateLink = recurringPlan.getLink("session_template").getHref();
            TrainingPlanSessionRef sessionRef = new TrainingPlanSessionRef(
                    String.valueOf(TrainingPlanRefUtils.parseId(sessionTemplateLink)), sessionTemplateLink);
            ((TrainingPlanSessionManagerImpl) trainingPlanSessionManager).getAsync(sessionRef, CachePolicy.NETWORK_ONLY,
                    new MyFetchSessionTemplateCallback());

        }
    }

    public class MyFetchSessionTemplateCallback implements TosFetchCallback<TrainingPlanSession> {

        @Override
        public void onFetched(TrainingPlanSession trainingPlanSession, ActivityTypeException e) {

            // As with the plan fetch, a failure shows the error toast and disables the controls.
            if (e != null || trainingPlanSession == null) {
                Toast.makeText(context, context.getString(R.string.tp_error_retrieving_plan_info),
                        Toast.LENGTH_LONG).show();
                setViewDisabled();
                return;
            }
            sessionTemplate = trainingPlanSession;
            // only the first exercise is used
            TrainingPlanExercise tpExercise = ((TrainingPlanSessionImpl) sessionTemplate).exercises.get(0);
            try {
                // If the activity type id is missing or cannot be resolved, activityType and
                // originalActivityType remain unset and only an error is logged.
                String activityTypeId = ((TrainingPlanExerciseImpl) tpExercise).getActivityType();
                if (activityTypeId != null && activityTypeId.length() > 0) {
                    try {
                        ActivityTypeRef activityTypeRef = new ActivityTypeRef.ActivityTypeUrlBuilder().setId(activityTypeId).build();
                        activityType = activityTypeManager.getActivityType(activityTypeRef);
                        originalActivityType = activityType;
                    } catch (Exception error) {
                        MmfLogger.error("Error extracting activity type");
                    }
                }
                if (((TrainingPlanExerciseImpl) tpExercise).getDurationTotal() != null) {
                    durationInSecs = ((TrainingPlanExerciseImpl) tpExercise).getDurationTotal();
                }
                // The baseline equals the current value here, so a duration or distance missing
                // from the exercise stays -1 on both sides and is never sent unless the user picks
                // one.
                originalDurationInSecs = durationInSecs;
                if (((TrainingPlanExerciseImpl) tpExercise).getDistanceTotal() != null) {
                    distanceInMeters = ((TrainingPlanExerciseImpl) tpExercise).getDistanceTotal();
                }
                originalDistanceInMeters = distanceInMeters;
                // The baseline frequency is recorded only after the template fetch succeeds; the
                // field update after it then fills the views.
                originalRepeatFrequency = recurringPlan.getRepeats();
                updateFieldsWithTrainingPlan(recurringPlan, tpExercise, activityType);
            } catch (Exception error) {
                // A failure anywhere in this block is logged, and the views may stay partly or
                // wholly unfilled.
                MmfLogger.error("Training Plan Session Template fetch failed", error);
            }
        }
    }
}
