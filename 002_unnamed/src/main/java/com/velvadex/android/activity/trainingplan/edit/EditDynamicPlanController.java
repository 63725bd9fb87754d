/*
 * Drives the screen for editing an existing dynamic training plan. Callers wire in views,
 * callbacks, the program and the plan through chained setters, then call populateViewsWithPlan to
 * fill the views. Edits from the views are written straight into planDynamic, while
 * originalTrainingPlan holds a separate instance as the baseline. A tap on the done button makes
 * buildTpForPatch compare the two and send only the changed fields to the manager's updatePlan,
 * and deleteTrainingPlan sends the plan's ref to deletePlan. setTrainingPlan and the view setters
 * must run before populateViewsWithPlan, and setTrainingProgram before
 * setTrainingPlanDescriptionText or setWeekdayLayout, because those methods dereference these
 * fields.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.SlideAnimationHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanUtil;
import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.Utils;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.CustomTypefaceSpan;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import com.velvadex.android.common.BaseController;
import unnamed.DeleteCallback;
import unnamed.PlanType;
import unnamed.RecurringPlanCallback;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanDynamicManagerImpl;
import unnamed.WeekDay;

public class EditDynamicPlanController extends BaseController {

    //Dependencies
    @Inject Context context;
    @Inject TrainingPlanWeekdaySelectorController weekdaySelectorController;
    @Inject AnalyticsManager analyticsManager;
    /**
     * Update and delete both cast this to TrainingPlanDynamicManagerImpl, so an injected instance
     * of any other class throws a ClassCastException at that point.
     */
    @Inject TrainingPlanDynamicManager trainingPlanDynamicManager;
    @Inject TrainingPlanAnalyticHelper trainingPlanAnalyticHelper;

    //Views
    private TextView longDayTextView;
    private TextView endTitleDateTextView;

    private TextView endDateTextView;

    private TextView startDateTitleTextView;

    //start date of the plan
    private LocalDate startDate;

    private TextView reminderTimeTextView;
    private SwitchCompat reminderSwitchView;
    private LinearLayout switchLinearLayoutContainer;

    /**
     * Handed to updatePlan when done is tapped; it stays null until setCallback runs.
     */
    private RecurringPlanCallback<TrainingPlanDynamic> tpCreatedCallback;
    /**
     * Handed to deletePlan; it stays null until setDeletePlanCallback runs.
     */
    private DeleteCallback<TrainingPlanRef> tpDeleteCallback;

    /**
     * Rebuilt from the plan's "HH:mm" text each time the time changes, so it matches the value
     * that will be sent.
     */
    private Calendar notificationTime;

    // Member to hold on to the original plan for comparison before updating UI changes
    private TrainingPlanDynamicImpl originalTrainingPlan;

    /**
     * setTrainingPlan stores the caller's object itself here, so the update methods' edits to its
     * fields are also visible to the caller.
     */
    private TrainingPlanDynamicImpl planDynamic;

    private TrainingPlanProgram program;

    /**
     * Selected long day, kept here rather than in planDynamic and compared by name with the
     * original's in buildTpForPatch.
     */
    private WeekDay longDay;


    @Inject
    public EditDynamicPlanController() {
    }

    /**
     * The analytic is sent before the delete request, and the result goes to tpDeleteCallback, so
     * setDeletePlanCallback should be called first.
     */
    public void deleteTrainingPlan() {
        trainingPlanAnalyticHelper.sendTrainingPlanDeletedAnalytic(planDynamic);
        ((TrainingPlanDynamicManagerImpl) trainingPlanDynamicManager).deletePlan(planDynamic.getRef(), tpDeleteCallback);
    }

    /**
     * Linear search for longDay in weekDayMap that returns the position of the first match; if
     * longDay is the third entry the result is 2. With no match the loop runs to the end and
     * returns weekDayMap.length.
     */
    public int getCurrentLongDayIndex() {
        int index = 0;
        for (WeekDay day: TrainingPlanWeekdaySelectorController.weekDayMap) {
            if (longDay == day) {
                break;
            } else {
                index++;
            }
        }
        return index;
    }

    public TrainingPlanDynamicImpl getDynamicPlan(){
        return planDynamic;
    }

    public LocalDate getEndDate() {
        return planDynamic.endDate;
    }
    
    /**
     * Applies the custom typeface to the text before the first colon. For "Start: x" the colon is
     * at 5, so characters 0 to 4 get the span. With no colon (-1) or a colon at position 0, the
     * text comes back unstyled. The font is loaded from the assets on every call.
     */
    public SpannableStringBuilder getFormattedDateText(String source) {
        SpannableStringBuilder str = new SpannableStringBuilder(source);
        String customFontName = "fonts/armour_bd.ttf";
        int textPos = source.indexOf(":");
        if (textPos > 0) {
            str.setSpan(new CustomTypefaceSpan(Typeface.createFromAsset(context.getAssets(), customFontName)),
                    0, textPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    public Calendar getNotificationTime() {
        return notificationTime;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public TrainingPlanProgram getTrainingPlanProgram() {
        return program;
    }

    /**
     * Uses longDay's weekDayMap position to index a Sunday-first label array, so both must list
     * the days in the same order.
     */
    public String getWeekDayTextOfCurrentLongDay() {
        int index = getCurrentLongDayIndex();
        String[] weekDays = {
                context.getString(R.string.day_sunday),
                context.getString(R.string.day_monday),
                context.getString(R.string.day_tuesday),
                context.getString(R.string.day_wednesday),
                context.getString(R.string.day_thursday),
                context.getString(R.string.day_friday),
                context.getString(R.string.day_saturday)};

        return weekDays[index];
    }

    /**
     * Must run after the view setters and setTrainingPlan, because the update methods write into
     * planDynamic. The switch is checked before updateNotificationTextView attaches its listener,
     * so the initial state fires no analytics event and no animation.
     */
    public void populateViewsWithPlan(TrainingPlanDynamicImpl plan) {
        notificationTime = Utils.setTimeInCalendar(new GregorianCalendar(), plan.notificationReminderTime);
        // Sets the initial visibility without animation; later toggles animate it through
        // MyReminderSwitchListener.
        if (plan.notificationReminder) {
            switchLinearLayoutContainer.setVisibility(View.VISIBLE);
        } else {
            switchLinearLayoutContainer.setVisibility(View.GONE);
        }
        reminderSwitchView.setChecked(plan.notificationReminder);
        longDay = plan.getLongDay();

        endTitleDateTextView.setText(getFormattedDateText(String.format(context.getResources().getString(R.string.end_date_title), TrainingPlanUtil.formatCalendar(plan.endDate))));
        updateEndDateTextView(plan.endDate);
        updateStartDateTextView(plan.startDate);

        updateNotificationTextView(notificationTime);
        // Goes through the selector's index so that updateLongDayTextView also pushes the day into
        // the selector.
        updateLongDayTextView(weekdaySelectorController.getLongDayIndex(longDay));
    }

    public EditDynamicPlanController setCallback(RecurringPlanCallback<TrainingPlanDynamic> callback){
        tpCreatedCallback = callback;
        return this;
    }

    public EditDynamicPlanController setDeletePlanCallback(
            DeleteCallback<TrainingPlanRef> deletePlanCallback) {
        tpDeleteCallback = deletePlanCallback;
        return this;
    }

    /**
     * Each tap sends a patch built from the edits made so far.
     */
    public EditDynamicPlanController setDoneButton(Button doneButton) {
        doneButton.setOnClickListener(new MyDoneOnClickListener());
        return this;
    }


    public EditDynamicPlanController setEndDateTextView(
            TextView endDateTextView) {
        this.endDateTextView = endDateTextView;
        return this;
    }

    public EditDynamicPlanController setEndDateTitle(TextView dateTextView) {
        this.endTitleDateTextView = dateTextView;
        return this;
    }

    public EditDynamicPlanController setLongDayTextView(TextView longDayTextView) {
        this.longDayTextView = longDayTextView;
        return this;
    }

    public EditDynamicPlanController setReminderSwitchContainer(LinearLayout linearLayoutContainer) {
        this.switchLinearLayoutContainer = linearLayoutContainer;
        return this;
    }

    public EditDynamicPlanController setReminderSwitchView(SwitchCompat switchView){
        reminderSwitchView = switchView;
        return this;
    }

    public EditDynamicPlanController setReminderTextView(TextView textView) {
        this.reminderTimeTextView = textView;
        return this;
    }

    public EditDynamicPlanController setStartDateTextView(
            TextView startDateTextView) {
        this.startDateTitleTextView = startDateTextView;
        return this;
    }

    /**
     * originalTrainingPlan is a new instance built from plan and serves as the comparison
     * baseline; planDynamic is plan itself and receives every edit.
     */
    public EditDynamicPlanController setTrainingPlan(TrainingPlanDynamicImpl plan) {
        originalTrainingPlan = new TrainingPlanDynamicImpl(plan);
        planDynamic = plan;
        return this;
    }

    /**
     * Reads the durations and week-day counts through a TrainingPlanProgramImpl cast, so
     * setTrainingProgram must already hold an object of that class.
     */
    public EditDynamicPlanController setTrainingPlanDescriptionText(TextView planDescription) {
        planDescription.setText(context.getString(R.string.training_plan_day_picker_description,  ((TrainingPlanProgramImpl) program).getDurationInWeeks().getDef(), ((TrainingPlanProgramImpl) program).getWeekDays().getDef(), ((TrainingPlanProgramImpl) program).getWeekDaysRecommended()));
        return this;
    }

    public EditDynamicPlanController setTrainingProgram(TrainingPlanProgram program){
        this.program = program;
        return this;
    }

    /**
     * Turns the plan's week days into seven flags indexed by weekDayMap position; if weekDayMap[1]
     * is in planDynamic.weekDays, weekDaySelected[1] becomes true. A day missing from weekDayMap
     * sets no flag. Needs setTrainingPlan and setTrainingProgram first.
     */
    public EditDynamicPlanController setWeekdayLayout(View planDescription) {
        boolean weekDaySelected[] = {false, false, false, false, false, false, false};
        for (WeekDay day : planDynamic.weekDays) {
            for (int i = 0; i < TrainingPlanWeekdaySelectorController.weekDayMap.length; i++) {
                if (TrainingPlanWeekdaySelectorController.weekDayMap[i] == day) {
                    weekDaySelected[i] = true;
                }
            }
        }
        weekdaySelectorController.setLayout(planDescription).setProgram(program)
                .setLongDay(planDynamic.getLongDay())
                .setUpView(weekDaySelected);
        return this;
    }

    /**
     * Writes the new end date into planDynamic and refreshes both the plain end-date view and the
     * styled title.
     */
    public void updateEndDateTextView(LocalDate endDate) {
        planDynamic.endDate = endDate;
        endDateTextView.setText(TrainingPlanUtil.formatCalendar(planDynamic.endDate));
        endTitleDateTextView.setText(getFormattedDateText(String.format(context.getResources().getString(R.string.end_date_title), TrainingPlanUtil.formatCalendar(planDynamic.endDate))));
    }

    /**
     * longDayIndex must be a valid weekDayMap position. The chosen day is stored, shown, and
     * passed to the selector so its layout marks it.
     */
    public void updateLongDayTextView(int longDayIndex) {
        longDay = TrainingPlanWeekdaySelectorController.weekDayMap[longDayIndex];
        longDayTextView.setText(getWeekDayTextOfCurrentLongDay());
        weekdaySelectorController.updateLongDay(longDay);

    }

    /**
     * Stores the time in planDynamic as locale-independent "HH:mm", rebuilds notificationTime from
     * that text, and shows the time in the device's locale. The switch listener is attached here,
     * replacing any earlier one.
     */
    public void updateNotificationTextView(Calendar calendar) {
        planDynamic.notificationReminderTime = getNotificationTimeText(calendar);
        notificationTime = Utils.setTimeInCalendar(new GregorianCalendar(), planDynamic.notificationReminderTime);
        reminderTimeTextView.setText(new DateTime(calendar.getTimeInMillis()).getLocaleTime(context));
        reminderSwitchView.setOnCheckedChangeListener(new MyReminderSwitchListener());
    }


    /**
     * Changes only the model flag; the switch listener's animation handles visibility.
     */
    public void updateReminderSwitch(boolean isChecked) {
        planDynamic.notificationReminder = isChecked;
    }

    private TrainingPlanDynamic buildPatchPlan() {
        return buildTpForPatch(false);
    }

    /**
     * Builds a patch seeded from planDynamic that carries only the fields that differ from
     * originalTrainingPlan, and returns null when none differ. With rebuild true the builder's
     * changes are cleared and a plan is always returned.
     */
    private TrainingPlanDynamic buildTpForPatch(boolean rebuild) {
        TrainingPlanDynamicBuilderImpl builder = new TrainingPlanDynamicBuilderImpl(planDynamic);
        builder.setType(PlanType.DYNAMIC);

        boolean hasUpdates = false;

        if (rebuild) {
            builder.clearChanges();
            hasUpdates = true;
        } else {
            if (planDynamic.endDate != originalTrainingPlan.endDate) {
                builder.setEndDate(planDynamic.endDate);
                hasUpdates = true;
            }

            // The days are compared as sets, so order and duplicates don't count: an original list
            // A, B and a current list B, A are treated as unchanged.
            Set<WeekDay> origWeekDays = new HashSet<>(originalTrainingPlan.weekDays);
            // Current days are read from the selector, because nothing in this class writes day
            // toggles into planDynamic.
            Set<WeekDay> currWeekDays = new HashSet<>(weekdaySelectorController.getWeekDayArray());
            if (!origWeekDays.equals(currWeekDays)) {
                builder.setWeekDays(new ArrayList<>(currWeekDays));
                hasUpdates = true;
            } else {
                builder.setWeekDays(null);
            }

            // Compared by enum name with the original plan's long day.
            if (!originalTrainingPlan.getLongDay().name().equals(longDay.name())) {
                builder.setLongDay(longDay);
                hasUpdates = true;
            }

            if (originalTrainingPlan.notificationReminder != planDynamic.notificationReminder) {
                builder.setNotificationReminder(planDynamic.notificationReminder);
                hasUpdates = true;
            }

            //Notification reminder time
            if (!originalTrainingPlan.notificationReminderTime.equals(planDynamic
                    .notificationReminderTime)) {
                // Seconds are appended to the stored "HH:mm" text, so "07:30" is sent as
                // "07:30:00".
                builder.setNotificationReminderTime(planDynamic.notificationReminderTime + ":00");
                hasUpdates = true;
            }
        }

        // When nothing was edited, the null result is passed to updatePlan as it stands.
        if (hasUpdates) {
            return builder.getTrainingPlanDynamic();
        } else {
            return null;
        }
    }

    public class MyDoneOnClickListener implements View.OnClickListener {

        /**
         * Builds the patch at tap time so it reflects every edit made so far; the plan's ref names
         * the plan to update.
         */
        @Override
        public void onClick(View v) {
            ((TrainingPlanDynamicManagerImpl) trainingPlanDynamicManager).updatePlan(buildPatchPlan(), planDynamic.getRef(), tpCreatedCallback);
        }
    }

    /**
     * Sets the container's final visibility once an expand or collapse slide ends; any animation
     * type other than the two handled leaves visibility unchanged.
     */
    public class MyReminderContainerAnimationListener implements Animation.AnimationListener {

        TrainingPlanScheduleController.AnimationType animationType;

        public MyReminderContainerAnimationListener(TrainingPlanScheduleController.AnimationType type) {
            animationType = type;
        }

        public void onAnimationStart(Animation animation) {
            // do nothing
        }

        public void onAnimationRepeat(Animation animation) {
            // do nothing
        }

        public void onAnimationEnd(Animation animation) {
            switch (animationType) {
                case ANIMATION_GONE: {
                    switchLinearLayoutContainer.setVisibility(View.GONE);
                    break;
                }
                case ANIMATION_VISIBLE: {
                    switchLinearLayoutContainer.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Records the flag, logs a toggle event under the edit-plan screen name, then slides the
     * reminder container open or shut.
     */
    public class MyReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateReminderSwitch(isChecked);
            trainingPlanAnalyticHelper.sendToggleAnalyticEvent("training_plan_edit_plan", isChecked);
            if (isChecked) {
                SlideAnimationHelper.expand(switchLinearLayoutContainer, new MyReminderContainerAnimationListener(TrainingPlanScheduleController.AnimationType.ANIMATION_VISIBLE));
            } else {
                SlideAnimationHelper.collapse(switchLinearLayoutContainer, new MyReminderContainerAnimationListener(TrainingPlanScheduleController.AnimationType.ANIMATION_GONE));
            }
        }
    }

    private String getNotificationTimeText(Calendar calendar) {
        // The plain 24-hour "HH:mm" the web API takes, with ASCII digits whatever the device's
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        return format.format(calendar.getTime());
    }

    /**
     * Records date as startDate, while the title text is built from planDynamic.startDate.
     */
    private void updateStartDateTextView(LocalDate date) {
        startDate = date;
        String formattedText = TrainingPlanUtil.formatCalendar(planDynamic.startDate);
        startDateTitleTextView.setText(getFormattedDateText(String.format(context.getResources().getString(R.string.start_date_title), formattedText)));
    }
}
