/*
 * Drives the schedule step of the dynamic training plan signup: it fills start date, end date,
 * long run day and reminder time on screen, and on Done turns them into a TrainingPlanDynamic
 * passed to the dynamic plan manager. Views, the program, the plan builder and the creation
 * callback all come in through chained setters, and the injected weekday selector controller
 * shares the chosen long day and training days. Callers must set the program and plan builder
 * before setTrainingPlanDescriptionText, setWeekdayLayout and populateViewsWithDefaultValues,
 * because those read them at once. It also shows or hides a premium upsell panel and a dimming
 * overlay, and slides the reminder time row in or out as the reminder switch changes.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.SlideAnimationHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanUtil;
import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.analytics.AnalyticsKeys;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeArgBuilder;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.fitness.TrainingPlanFitnessImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.goal.TrainingPlanGoalImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import com.velvadex.android.common.BaseController;
import androidx.core.content.ContextCompat;
import unnamed.DialogButtonClickListener;
import unnamed.OverlayClickListener;
import unnamed.PlanType;
import unnamed.RecurringPlanCallback;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanDynamicManagerImpl;
import unnamed.TrainingPlanOffering;
import unnamed.WeekDay;

/**
 * Handle the schedule page of the dynamic training plan signup flow.
 */

public class TrainingPlanScheduleController extends BaseController {
    /**
     * Prefix of the program type href sent with each plan; buildTp appends a slash and the
     * program's type to it.
     */
    private static final String PRETTY_PATH = "/v7.2/training/program";
    //UI components
    private TextView startDateTextView;
    /**
     * Only receives the formatted end date; the value itself is kept in endDate.
     */
    private TextView endDateTextView;
    private TextView longDayTextView;
    /**
     * Its checked state becomes the plan's reminder flag, and toggling it slides the reminder
     * container open or shut.
     */
    private SwitchCompat reminderSwitchView;
    private TextView reminderTimeTextView;
    /**
     * Kept for reference; the plan is built when it is clicked, so every current selection is read
     * at that moment.
     */
    private Button doneButton;
    /**
     * Panel shown only when the offering needs premium and the user lacks it; see
     * updateMvpUpsellView.
     */
    protected ConstraintLayout mvpUpsellView;
    protected View mvpUpsellPaddingView;
    private TextView mvpUpsellBodyText;
    private TextView mvpUpsellSubText;

    /**
     * Hidden by hideMvpPlans, which shows the upsell button container again in its place.
     */
    protected View premiumPurchaseButtonsView;
    protected Button freeTrialButton;
    /**
     * Dimming layer whose visibility showOverlay switches together with the app bar overlay.
     */
    protected View overlay;
    private AppBarLayout appBarLayout;
    /**
     * Row that holds the reminder time; the reminder animation listeners expand, collapse and hide
     * it.
     */
    private LinearLayout switchLinearLayoutContainer;
    private FrameLayout mvpUpsellButtonContainer;

    @Inject Context context;
    /**
     * Shares state with this controller: it supplies the selected weekdays to buildTp and is told
     * about each long day change.
     */
    @Inject TrainingPlanWeekdaySelectorController weekdaySelectorController;
    @Inject PremiumManager premiumManager;
    @Inject RolloutManager rolloutManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject TrainingPlanDynamicManager trainingPlanDynamicManager;
    @Inject BranchManager branchManager;

    //TP
    private Locale aLocale;
    /**
     * Current selections that buildTp copies into the plan; the update* methods set them while
     * refreshing their text views.
     */
    private LocalDate startDate;
    private LocalDate endDate;
    /**
     * Reminder time of day; only the hour, minute and second reach the plan, as an HH:mm:ss
     * string.
     */
    private Calendar notificationTime;
    /**
     * Long run day, first derived in setWeekdayLayout as the training day with the highest WeekDay
     * ordinal and later replaced by updateLongDayTextView.
     */
    private WeekDay longDay;
    private DynamicPlanProgramsBuilder planBuilder;
    private TrainingPlanProgram program;
    private RecurringPlanCallback<TrainingPlanDynamic> tpCreatedCallback;
    /**
     * Reset to false each time updateMvpUpsellView decides whether to show the upsell.
     */
    private boolean isMvpPlansShowing = false;

    //screen analytics data
    private String entryPoint;
    /**
     * Analytics labels passed with the upsell and free trial events; both may stay null if their
     * setters are never called.
     */
    private String screenName;

    /**
     * Empty constructor for injection; everything else arrives through the chained setters.
     */
    @Inject
    public TrainingPlanScheduleController() {
    }

    /**
     * Builds the plan at click time and hands it, with the stored callback, to the manager; after
     * unregister that callback is null.
     */
    public class MyDoneOnClickListener implements View.OnClickListener {
        @Override
        public void onClick( View view) {
            ((TrainingPlanDynamicManagerImpl) trainingPlanDynamicManager).createTrainingPlan(
                    getBuiltTrainingPlan(TrainingPlanScheduleController.this),
                    getTpCreatedCallback(TrainingPlanScheduleController.this));
    }
    }

    /**
     * Assembles the plan from the plan builder, the program, the weekday selector and this
     * controller's own fields. notificationTime, longDay, reminderSwitchView and program must
     * already be set, so populateViewsWithDefaultValues and setWeekdayLayout have to run before
     * Done can be pressed.
     */
    private TrainingPlanDynamic buildTp(){
        TrainingPlanDynamicBuilderImpl trainingPlanBuilder = new TrainingPlanDynamicBuilderImpl();
        //build goal

        TrainingPlanGoalImpl goal = new TrainingPlanGoalImpl();
        // Locale.US keeps the digits in ASCII whatever the device locale; a reminder at 8:30
        // becomes "08:30:00".
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);


        // The goal keeps no type or value when the builder has no goal type.
        if (planBuilder.getTrainingPlanGoalType()!=null) {
            goal.setType(planBuilder.getTrainingPlanGoalType());
            goal.setValue(planBuilder.getTargetDistance());
        }
        //build fitness
        TrainingPlanFitnessImpl fitness = new TrainingPlanFitnessImpl();
        //from fitness workout
        if (planBuilder.getFitnessWorkout()!=null && planBuilder.getFitnessWorkout().length()>0) {
            // Fitness comes from one source only, by priority: a non-empty workout string, then a
            // level, then race distance and duration.
            fitness.setWorkout(planBuilder.getFitnessWorkout());
        }
        // from fitness level
        else if (planBuilder.getFitnessLevel() != null) {
            fitness.setLevel(planBuilder.getFitnessLevel());
        }
        //from race distance and duration
        else {
            // Reached when the workout is null or empty and no level is set; the race values are
            // copied even if they are null.
            fitness.setDistance(planBuilder.getFitnessRaceDistance());
            fitness.setDuration(planBuilder.getFitnessRaceDuration());
        }

        trainingPlanBuilder.setType(PlanType.DYNAMIC);
        // Goes through the getter, while the end date is read from the field directly; both hold
        // the values last shown on screen.
        trainingPlanBuilder.setStartDate(getStartDate());
        trainingPlanBuilder.setEndDate(endDate);
        // Training days come from the selector's current state, so taps the user made after
        // setWeekdayLayout are included.
        trainingPlanBuilder.setWeekDays(weekdaySelectorController.getWeekDayArray());
        trainingPlanBuilder.setTrainingPlanMotivation(planBuilder.getMotivation());

        trainingPlanBuilder.setTrainingPlanGoal(goal);
        trainingPlanBuilder.setWeeklyDistance(planBuilder.getWeeklyDistance());
        trainingPlanBuilder.setLongDay(longDay);
        trainingPlanBuilder.setNotificationReminder(reminderSwitchView.isChecked());
        // Reads the Date of the stored Calendar, so only its time of day counts here; its date
        // part is dropped by the pattern.
        trainingPlanBuilder.setNotificationReminderTime(timeFormatter.format(notificationTime.getTime()));
        trainingPlanBuilder.setTrainingPlanFitness(fitness);
        // Requires the builder to hold an offering; updateMvpUpsellView checks for one but this
        // line does not.
        trainingPlanBuilder.setOfferingId(planBuilder.getOffering().getId());
        trainingPlanBuilder.setCampaign(planBuilder.getCampaignRef());

        // The href is PRETTY_PATH, a slash, then the program type.
        trainingPlanBuilder.setTrainingPlanProgramTypeHref(PRETTY_PATH+"/"+((TrainingPlanProgramImpl) program).getType());

        return trainingPlanBuilder.getTrainingPlanDynamic();
    }

    /**
     * Picks the default set of training days for the program from the builder's workout stats.
     */
    private List<WeekDay> getCurrentTrainingDaysInPlanBuilder() {
        List<WeekDay> currentTrainingDays = new ArrayList<>();
        // Walks the priority lists in order and returns the first whose size equals the program's
        // default number of weekdays; with a default of 4, the first four-day list wins.
        for (List weekDayList : (List<List<WeekDay>>) ((TrainingPlanWorkoutStatsImpl) planBuilder.getTrainingPlanWorkoutStats()).getWeekDaysPriority()) {
            if (weekDayList.size() == ((TrainingPlanProgramImpl) program).getWeekDays().getDef()) {
                return weekDayList;
            }
        }
        // Empty when no list has the wanted size, which leaves every weekday unselected in
        // setWeekdayLayout.
        return currentTrainingDays;
    }

    /**
     * Unwraps nested ContextWrapper layers until it meets a HostActivity, returning null once a
     * context is neither.
     */
    private HostActivity getHostActivity(Context context) {
        // The HostActivity test comes before the wrapper test, so a match is returned before any
        // further unwrapping.
        if (context instanceof HostActivity) {
            return (HostActivity) context;
        } else if (context instanceof ContextWrapper) {
            return getHostActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Chooses the long day as the training day with the highest WeekDay ordinal and stores it in
     * longDay as well as returning it.
     */
    private WeekDay getLongDayFromTrainingDays(List<WeekDay> trainingDays) {
        List<Integer> numberTrainingDays = new ArrayList<>();

        for (WeekDay day: trainingDays) {
            numberTrainingDays.add(day.ordinal());
        }

        // Given days with ordinals 1, 3 and 5 this picks WeekDay.values()[5]; an empty list makes
        // Collections.max throw NoSuchElementException.
        longDay = WeekDay.values()[Collections.max(numberTrainingDays)];

        return longDay;
    }

    /**
     * Maps the long day's position in the selector's weekDayMap to a localized name, taking that
     * map to run Sunday first.
     */
    private String getWeekDayTextOfCurrentLongDay() {
        int dayIndex = getCurrentLongDayIndex();

        String[] weekDayName = new String[]{
                context.getString(R.string.day_sunday),
                context.getString(R.string.day_monday),
                context.getString(R.string.day_tuesday),
                context.getString(R.string.day_wednesday),
                context.getString(R.string.day_thursday),
                context.getString(R.string.day_friday),
                context.getString(R.string.day_saturday)};

        // The index is only valid while longDay appears in weekDayMap; any other value gives the
        // map's length and falls outside this array.
        return weekDayName[dayIndex];
    }

    /**
     * Static entry that forwards an overlay click to the given controller.
     */
    public static void onOverlayClicked(TrainingPlanScheduleController controller, View view) {
        controller.handleOverlayClick(view);
    }

    private void handleOverlayClick(View view) {
        // Only the injected context itself is checked here, without the ContextWrapper unwrapping
        // that getHostActivity does.
        if (context instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) context;
            hostActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Static version for callers that hold a HostActivity but no controller; a null activity is
     * ignored.
     */
    public static void onHostOverlayClicked(HostActivity hostActivity, View view) {
        handleHostOverlayClick(hostActivity, view);
    }

    private static void handleHostOverlayClick(HostActivity hostActivity, View view) {
        if (hostActivity != null) {
            hostActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    //public methods
    public LocalDate createEndDateFromStartDate(LocalDate startDate) {
        // With no start date the count begins from the current moment, time of day included.
        Calendar endDate = startDate != null ?
                new GregorianCalendar(startDate.getYear(), startDate.getMonth(), startDate.getDayOfMonth()):
                new GregorianCalendar();

        // Adds the program's default duration in weeks; Calendar.add carries into month and year,
        // so 12 weeks from a start date lands 84 days later.
        endDate.add(Calendar.WEEK_OF_YEAR, ((TrainingPlanProgramImpl) program).getDurationInWeeks().getDef());
        return LocalDate.fromCalendar(endDate);
    }

    /**
     * Linear search for longDay in weekDayMap; returns its position, or the array's length when
     * nothing matches, a null longDay included.
     */
    public int getCurrentLongDayIndex() {
        WeekDay[] weekDays = TrainingPlanWeekdaySelectorController.weekDayMap;
        int index = 0;
        for(WeekDay day: weekDays) {
            if (longDay == day) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * Passes through the selector's count of weekday taps.
     */
    public int getDayOfWeekInteractionCount() {
        return weekdaySelectorController.getWeekdayInteractionCount();
    }

    public LocalDate getEndDate() {
        return endDate;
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

    public DynamicPlanProgramsBuilder getTrainingPlanProgramBuilder() {
        return planBuilder;
    }

    /**
     * Reverses the plan picker state: purchase buttons hidden, upsell button container back,
     * overlay off, and the upsell panel checked again.
     */
    public void hideMvpPlans() {

        MmfLogger.info(TrainingPlanScheduleController.class, "Hiding MVP subscription plans");
        premiumPurchaseButtonsView.setVisibility(View.GONE);
        mvpUpsellButtonContainer.setVisibility(View.VISIBLE);
        showOverlay(false);
        updateMvpUpsellView();
    }

    public boolean isMvpPlansShowing() {
        return isMvpPlansShowing;
    }

    /**
     * Writes first-time defaults into the date, reminder and long day views. planBuilder must hold
     * a start date, since it is dereferenced directly even though createEndDateFromStartDate would
     * accept null.
     */
    public void populateViewsWithDefaultValues() {
        LocalDate planBuilderStartDate = planBuilder.getStartDate();
        LocalDate planBuilderEndDate = createEndDateFromStartDate(planBuilderStartDate);
        // Default reminder time is 08:30:00 on the plan's start date.
        Calendar currentTime = new GregorianCalendar(planBuilderStartDate.getYear(),planBuilderStartDate.getMonth(),planBuilderStartDate.getDayOfMonth());
        currentTime.set(Calendar.HOUR_OF_DAY, 8);
        currentTime.set(Calendar.MINUTE, 30);
        currentTime.set(Calendar.SECOND, 0);

        //default to enabled
        reminderSwitchView.setChecked(true);

        // Order matters: the switch is checked before updateNotificationTextView attaches its
        // listener, so on the first call this default does not run the expand animation.
        updateEndDateTextView(planBuilderEndDate);
        updateStartDateTextViewTextView(planBuilderStartDate);
        updateNotificationTextView(currentTime);
        // Keeps the long day derived in setWeekdayLayout, or falls back to weekDayMap[0] if none was derived.
        updateLongDayTextView(longDay != null ? getCurrentLongDayIndex() : 0);
    }

    public TrainingPlanScheduleController setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
        return this;
    }

    /**
     * Stores the button and wires it to create the plan on click.
     */
    public TrainingPlanScheduleController setDoneButton(Button doneButton) {
        this.doneButton = doneButton;
        this.doneButton.setOnClickListener(new MyDoneOnClickListener());
        return this;
    }

    public TrainingPlanScheduleController setEndDateTextView(TextView endDateTextView) {
        this.endDateTextView = endDateTextView;
        return this;
    }

    public TrainingPlanScheduleController setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
        return this;
    }

    /**
     * Logs the upsell tap and opens the premium screen, assuming the injected context is a
     * HostActivity since it casts without a check.
     */
    public class MyFreeTrialListener implements View.OnClickListener {
        @Override
        public void onClick( View v) {
            // Eligibility is read again at tap time for the analytics label, apart from the check
            // made when the button text was set.
            String premiumButtonText = premiumManager.isTrialEligible()
                    ? "start_trial"
                    : "continue";

            analyticsManager.trackGenericEvent("button_tapped", AnalyticsManager.mapOf(
                    "screen_name", "premium_bottom_upsell",
                    "entry_point", getEntryPoint(TrainingPlanScheduleController.this),
                    "button_name", premiumButtonText,
                    "user_action", "cta_tapped"));

            // Opens the premium screen as a non-root, non-nag entry tagged with this screen's
            // entry point.
            Bundle args = PremiumUpgradeArgBuilder.getBuilder()
                    .setIsRoot(false)
                    .setIsNag(false)
                    .setEntryPoint(getEntryPoint(TrainingPlanScheduleController.this))
                    .build();
            ((HostActivity) context).showPremiumFragment(args);
        }
    }

    /**
     * Wires the tap listener and picks the label once, from trial eligibility at setup time.
     */
    public TrainingPlanScheduleController setFreeTrialButton(Button freeTrialButton) {
        this.freeTrialButton = freeTrialButton;

        freeTrialButton.setOnClickListener(new MyFreeTrialListener());

        boolean isTrialEligible = premiumManager.isTrialEligible();
        this.freeTrialButton.setText(isTrialEligible ? R.string.free_trial_button_text : R.string.unlock_premium);
        return this;
    }

    public TrainingPlanScheduleController setLocale(Locale locale) {
        this.aLocale = locale;
        return this;
    }

    public TrainingPlanScheduleController setLongDayTextView(TextView longDayTextView) {
        this.longDayTextView = longDayTextView;
        return this;
    }

    public TrainingPlanScheduleController setMvpUpsellBodyText(TextView mvpUpsellBodyText) {
        this.mvpUpsellBodyText = mvpUpsellBodyText;
        return this;
    }

    public TrainingPlanScheduleController setMvpUpsellButtonContainer(FrameLayout mvpUpsellButtonContainer) {
        this.mvpUpsellButtonContainer = mvpUpsellButtonContainer;
        return this;
    }

    public TrainingPlanScheduleController setMvpUpsellPaddingView(View mvpUpsellPaddingView) {
        this.mvpUpsellPaddingView = mvpUpsellPaddingView;
        return this;
    }

    public TrainingPlanScheduleController setMvpUpsellSubText(TextView mvpUpsellSubText) {
        this.mvpUpsellSubText = mvpUpsellSubText;
        return this;
    }

    public TrainingPlanScheduleController setMvpUpsellView(ConstraintLayout mvpUpsellView) {
        this.mvpUpsellView = mvpUpsellView;
        return this;
    }

    /**
     * The callback handed to the manager when the plan is created; unregister clears it.
     */
    public TrainingPlanScheduleController setMyCreateTpCallBack(RecurringPlanCallback<TrainingPlanDynamic> tpCreatedCallback) {
        this.tpCreatedCallback = tpCreatedCallback;
        return this;
    }

    /**
     * Attaches the click listener before storing the view.
     */
    public TrainingPlanScheduleController setOverlay(View overlay) {
        overlay.setOnClickListener(new DialogButtonClickListener((byte) 5, TrainingPlanScheduleController.this));
        this.overlay = overlay;
        return this;
    }

    public TrainingPlanScheduleController setPremiumPurchaseButtonsView(View premiumPurchaseButtonsView) {
        this.premiumPurchaseButtonsView = premiumPurchaseButtonsView;
        return this;
    }

    public TrainingPlanScheduleController setReminderSwitchContainer(LinearLayout reminderSwitchContainer) {
        this.switchLinearLayoutContainer = reminderSwitchContainer;
        return this;
    }

    public TrainingPlanScheduleController setReminderSwitchView(SwitchCompat reminderSwitchView) {
        this.reminderSwitchView = reminderSwitchView;
        return this;
    }

    public TrainingPlanScheduleController setReminderTextView(TextView reminderTimeTextView) {
        this.reminderTimeTextView = reminderTimeTextView;
        return this;
    }

    public TrainingPlanScheduleController setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    public TrainingPlanScheduleController setStartDateTextView(TextView startDateTextView) {
        this.startDateTextView = startDateTextView;
        return this;
    }

    /**
     * Must come before any setter or method that reads the program's weekdays, duration or type.
     */
    public TrainingPlanScheduleController setTrainingPlan(TrainingPlanProgram trainingPlan) {
        this.program = trainingPlan;
        return this;
    }

    public TrainingPlanScheduleController setTrainingPlanBuilder(DynamicPlanProgramsBuilder builder) {
        this.planBuilder = builder;
        return this;
    }

    public TrainingPlanScheduleController setTrainingPlanDescriptionText(TextView trainingPlanDescriptionText) {
        // Fills the description with the program's default weekday count, its default duration in
        // weeks and its title, in that order.
        String text = context.getString(R.string.training_plan_day_picker_description, ((TrainingPlanProgramImpl) program).getWeekDays().getDef(), ((TrainingPlanProgramImpl) program).getDurationInWeeks().getDef(), ((TrainingPlanProgramImpl) program).getTitle());
        trainingPlanDescriptionText.setText(text);

        return this;
    }

    /**
     * Derives the default training days and long day, then marks those days in a seven-slot flag
     * array that follows weekDayMap order.
     */
    public TrainingPlanScheduleController setWeekdayLayout(View layout) {
        List<WeekDay> trainingDays = getCurrentTrainingDaysInPlanBuilder();
        longDay = getLongDayFromTrainingDays(trainingDays);

        // One flag per weekDayMap slot, all unselected until matched below.
        boolean[] selectedWeekDays = {false, false, false, false, false, false, false};

        // For each training day the inner loop finds its slot in weekDayMap; days not in the map
        // leave every flag false.
        for (WeekDay day: trainingDays) {
            for (int i = 0; i < TrainingPlanWeekdaySelectorController.weekDayMap.length; i++) {
                if (TrainingPlanWeekdaySelectorController.weekDayMap[i] == day) {
                    selectedWeekDays[i] = true;
                    break;
                }
            }
        }

        // Hands the layout, program, long day and selected flags to the shared selector, which
        // sets up the weekday view.
        weekdaySelectorController.setLayout(layout).setProgram(program).setLongDay(longDay).setUpView(selectedWeekDays);
        return this;
    }

    /**
     * Shows or hides the dimming overlay and the app bar overlay together and switches the status
     * bar color to match; the color is left alone when no HostActivity can be found.
     */
    public void showOverlay(boolean shouldShow) {

        HostActivity hostActivity = getHostActivity(context);

        if (shouldShow) {
            overlay.setVisibility(View.VISIBLE);
            // Clicks on the app bar overlay are routed to the host activity found above, which may
            // be null.
            View primary_overlay = appBarLayout.findViewById(R.id.collapsing_bar_overlay);
            primary_overlay.setOnClickListener(new OverlayClickListener(hostActivity, (byte) 1));

            // View.findViewById checks the view's own id first, so this call returns
            // primary_overlay itself.
            primary_overlay.findViewById(R.id.collapsing_bar_overlay).setVisibility(View.VISIBLE);
            if (hostActivity != null) {
                hostActivity.getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.transparentDim));
            }
        } else {
            // Hiding needs no click listener change; the app bar overlay is only made GONE.
            overlay.setVisibility(View.GONE);
            appBarLayout.findViewById(R.id.collapsing_bar_overlay).setVisibility(View.GONE);
            if (hostActivity != null) {
                hostActivity.getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.lightStatusBar));
            }
        }
    }

    /**
     * Drops the creation callback reference; a later Done click passes null as the callback.
     */
    @Override
    public BaseController unregister() {
        tpCreatedCallback = null;
        return this;
    }

    /**
     * Stores the date as the plan's end date and shows it formatted.
     */
    public void updateEndDateTextView(@NonNull LocalDate endDate) {
        this.endDate = endDate;
        endDateTextView.setText(TrainingPlanUtil.formatCalendar(endDate));
    }

    /**
     * The index must lie in 0 to weekDayMap length minus one; the new long day updates the field,
     * the label and the shared selector in that order.
     */
    public void updateLongDayTextView(int weekDayIndex) {
        longDay = TrainingPlanWeekdaySelectorController.weekDayMap[weekDayIndex];
        longDayTextView.setText(getWeekDayTextOfCurrentLongDay());
        weekdaySelectorController.updateLongDay(longDay);
    }

    /**
     * Shows the upsell only when the offering needs premium and the user lacks it, and hides it
     * otherwise. When the builder or offering is missing it only logs an error and leaves the
     * views as they were.
     */
    public void updateMvpUpsellView() {
        MmfLogger.info(TrainingPlanScheduleController.class, "Determining whether or not to show the MVP upsell screen");
        if (planBuilder != null && planBuilder.getOffering() != null) {
            TrainingPlanOffering offering = planBuilder.getOffering();

            if (offering != null) {
                // Both conditions must hold; a user who already has premium never sees the panel.
                if (offering.requiresMvp() && !premiumManager.isPremiumFeatureEnabled()) {
                    MmfLogger.info(TrainingPlanScheduleController.class, "MVP offering requires premium and user is not currently premium enabled - showing MVP upsell");
                    // Each time the panel is shown, two analytics events and a Branch event are
                    // fired; trial duration is sent only when the user can still start a trial.
                    analyticsManager.trackMvpUpsellEvent("premium_upgrade_viewed",
                            entryPoint, screenName, premiumManager.isTrialEligible(),
                            premiumManager.isTrialEligible() ? AnalyticsKeys.TRIAL_DURATION : null);

                    branchManager.trackPremiumUpgradeViewed(context, screenName, entryPoint);

                    analyticsManager.trackMvpUpsellEvent("premium_bottom_upsell_viewed",
                            entryPoint, screenName, premiumManager.isTrialEligible(),
                            premiumManager.isTrialEligible() ? AnalyticsKeys.TRIAL_DURATION : null);

                    mvpUpsellBodyText.setText(context.getString(R.string.training_plan_upsell_button_text));
                    mvpUpsellSubText.setText(context.getString(R.string.training_plan_upsell_button_subtext));

                    // The padding view is shown and hidden with the panel to keep room for it in
                    // the layout.
                    mvpUpsellPaddingView.setVisibility(View.VISIBLE);
                    mvpUpsellView.setVisibility(View.VISIBLE);
                    isMvpPlansShowing = false;

                } else {
                    // Panel and padding are both made GONE, so they take no space.
                    MmfLogger.info(TrainingPlanScheduleController.class, "Offering does not require MVP or user has MVP status - hiding MVP upsell");
                    mvpUpsellView.setVisibility(View.GONE);
                    mvpUpsellPaddingView.setVisibility(View.GONE);
                    isMvpPlansShowing = false;
                }
            } else {
                MmfLogger.error(TrainingPlanScheduleController.class, "Offering is null -- cannot show MVP upsell");
            }
        } else {
            MmfLogger.error(TrainingPlanScheduleController.class, "MVP plan building or offering are null -- cannot show MVP upsell");
        }
    }

    /**
     * Stores the given Calendar object as the reminder time, shows it as locale-formatted time,
     * then re-attaches the switch listener.
     */
    public void updateNotificationTextView(@NonNull Calendar notificationCalendar) {
        notificationTime = notificationCalendar;
        DateTime startTime = new DateTime(notificationCalendar.getTimeInMillis());

        reminderTimeTextView.setText(startTime.getLocaleTime(context));
        // setOnCheckedChangeListener replaces any earlier listener, so repeated calls leave just
        // one active.
        reminderSwitchView.setOnCheckedChangeListener(new MyReminderSwitchListener());
    }

    /**
     * Stores the date as the plan's start date and shows it formatted.
     */
    public void updateStartDateTextViewTextView(@NonNull LocalDate startDate) {
        this.startDate = startDate;
        startDateTextView.setText(TrainingPlanUtil.formatCalendar(startDate));
    }

    /**
     * Tells the animation listener which final visibility to apply when its animation ends.
     */
    public enum AnimationType {
        ANIMATION_GONE, ANIMATION_VISIBLE;
    }

    /**
     * Slides the reminder container open when the switch turns on and shut when it turns off.
     */
    public class MyReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton switchButton, boolean checked) {
            if (checked) {
                SlideAnimationHelper.expand(getReminderSwitchContainer(TrainingPlanScheduleController.this), new MyReminderContainerAnimationListener(AnimationType.ANIMATION_VISIBLE));
            } else {
                SlideAnimationHelper.collapse(getReminderSwitchContainer(TrainingPlanScheduleController.this), new MyReminderContainerAnimationListener(AnimationType.ANIMATION_GONE));
            }
        }
    }

    /**
     * Applies the final visibility once the slide animation finishes, so the container stays
     * visible while collapsing.
     */
    public class MyReminderContainerAnimationListener implements Animation.AnimationListener
    {
        AnimationType animationType;

        public MyReminderContainerAnimationListener(AnimationType animationType) {
            this.animationType = animationType;
        }

        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            switch (animationType) {
                case ANIMATION_VISIBLE:
                    // Assumes the container sits two levels below a ScrollView; another nesting
                    // would make this cast fail.
                    ScrollView nestedScrollView = (ScrollView) getReminderSwitchContainer(TrainingPlanScheduleController.this).getParent().getParent();
                    // Scrolls to the bottom so the newly opened reminder row is in view.
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    getReminderSwitchContainer(TrainingPlanScheduleController.this).setVisibility(View.VISIBLE);
                    break;
                case ANIMATION_GONE:
                    getReminderSwitchContainer(TrainingPlanScheduleController.this).setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

    /**
     * Static accessors let the inner listener classes read this controller's fields through a
     * passed instance.
     */
    public static String getEntryPoint(TrainingPlanScheduleController trainingPlanScheduleController) {
        return trainingPlanScheduleController.entryPoint;
    }

    public static LinearLayout getReminderSwitchContainer(TrainingPlanScheduleController trainingPlanScheduleController) {
        return trainingPlanScheduleController.switchLinearLayoutContainer;
    }

    public static RecurringPlanCallback getTpCreatedCallback(TrainingPlanScheduleController trainingPlanScheduleController) {
        return trainingPlanScheduleController.tpCreatedCallback;
    }

    /**
     * Builds a fresh plan on every call, from the controller's state at that moment.
     */
    public static TrainingPlanDynamic getBuiltTrainingPlan(TrainingPlanScheduleController trainingPlanScheduleController) {
        return trainingPlanScheduleController.buildTp();
    }
}
