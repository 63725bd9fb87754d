/*
 * Keeps training plan state for the app: it fetches a calendar month of plan sessions, places them
 * on the month's days, finds the active dynamic and recurring plans behind them, and decides
 * whether a today-session popup should be emitted. onRecordCheck drives the main path by starting
 * BaseWorkTask subclasses whose results come back through callbacks; handleCurrentMonthLoaded then
 * loads the following month and runs the popup check. Shared state lives in the
 * TrainingPlanSettings instance: popup suppression time, last refresh time, the current session, a
 * snapshot of voice and coaching settings, and workout-to-session pairings. setCurrentSession
 * either switches voice settings to plan coaching or restores the snapshot taken at construction.
 * saveWorkout must run before patchSessionWithWorkoutRef so that the uploaded workout can be
 * linked to its session and marked completed.
 */
package com.velvadex.android.trainingplan;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.CoachingType;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.goal.TrainingPlanGoalImpl;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import javax.inject.Singleton;

import unnamed.ActivityTypeException;
import unnamed.ActivePlansCallback;
import unnamed.BaseWorkTask;
import unnamed.CachePolicy;
import unnamed.DispatcherProvider;
import unnamed.JsonProvider;
import unnamed.MonthDataCallback;
import unnamed.PlanType;
import unnamed.RecurringPlanCallback;
import unnamed.SessionStatus;
import unnamed.StringUtils;
import unnamed.TosFetchCallback;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanDynamicManagerImpl;
import unnamed.TrainingPlanOfferingManager;
import unnamed.TrainingPlanRecurringCreator;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanRefUtils;
import unnamed.TrainingPlanSessionManager;
import unnamed.TrainingPlanSessionManagerImpl;
import unnamed.TrainingPlanType;
import unnamed.UserManager2;
import unnamed.VoiceSettingsCallback;

@Singleton
public class TrainingPlanManager

{

    /**
     * Application context passed to every TrainingPlanSettings.getInstance call; it is set from
     * the BaseApplication in the constructor rather than injected.
     */
    Context appContext;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    TrainingPlanOfferingManager trainingPlanOfferingManager;

    @Inject
    TrainingPlanSessionManager tpSessionManager;

    @Inject
    TrainingPlanDynamicManager trainingPlanDynamicManager;

    @Inject
    TrainingPlanRecurringManager trainingPlanRecurringManager;

    @Inject
    UserManager2 userManager;

    @Inject
    MmfSystemTime mmfSystemTime;

    // I need these in order to set default coaching type and voice feedback settings after a plan gets set as current
    @Inject
    VoiceSettingsDataSource voiceSettingsDataSource;
    @Inject
    CoachingSettingsDataSource coachingSettingsDataSource;

    @Inject
    TrainingPlanDataEmitter trainingPlanDataEmitter;

    /**
     * Parses a session's notificationReminderTime as a time of day only, so the parsed Date falls
     * on the format's default epoch date until isTimeToShowPopupForSession moves it to the
     * session's date.
     */
    private SimpleDateFormat plannedSessionNotificationTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * The voice and coaching data sources arrive as parameters because JSR-330 injects fields only
     * after the constructor returns, so the injected fields of the same names are still unset
     * while this body runs.
     */
    @Inject
    public TrainingPlanManager(
            BaseApplication app,
            VoiceSettingsDataSource voiceSettingsDataSource,
            CoachingSettingsDataSource coachingSettingsDataSource,
            DispatcherProvider dispatcherProvider) {

        this.appContext = app;

        // Assigned before the task below is built, because every BaseWorkTask subclass here passes
        // this provider to its super constructor.
        this.dispatcherProvider = dispatcherProvider;

        // Starts the snapshot of the user's own voice and coaching settings right away, so it is
        // recorded before any plan session can change them.
        if (this.fetchInitialVoiceSettings == null) {
            this.fetchInitialVoiceSettings = new MyFetchInitialVoiceSettings(
                    app,
                    voiceSettingsDataSource,
                    coachingSettingsDataSource);
            this.fetchInitialVoiceSettings.execute();
        }
    }

    /**
     * Only ever moves the suppression end later. Example: with the stored end at 10,000 ms, now at
     * 5,000 and a duration of 3,000, the request is 8,000, which is not later, so 10,000 stays. A
     * duration of 6,000 gives 11,000, which replaces it.
     */
    public void disablePopups(long durationMilis)

    {
        long popupsDisabledUntil = TrainingPlanSettings.getInstance(appContext).getPopupsDisabledUntil();
        long popupsDisabledUntilRequest = mmfSystemTime.currentTimeMillis() + durationMilis;

        if (popupsDisabledUntilRequest > popupsDisabledUntil) {
            TrainingPlanSettings.getInstance(appContext).setPopupsDisabledUntil(popupsDisabledUntilRequest);

        }
    }

    public void disablePopupsToday()

    {
        TrainingPlanSettings.getInstance(appContext).disablePopupsToday();
    }


    /**
     * Popups resume only once the clock is strictly past the stored end. At exactly that
     * millisecond this still returns false.
     */
    public boolean showPopup() {
        long popupsDisabledUntil = TrainingPlanSettings.getInstance(appContext).getPopupsDisabledUntil();
        boolean showPopup = mmfSystemTime.currentTimeMillis() > popupsDisabledUntil;

        return showPopup;
    }

    /**
     * Overload for a non-sponsored session with no completion callback. A null session, or one
     * without a ref, clears the current session instead.
     */
    public void setCurrentSession(TrainingPlanSessionImpl emptySession) {
        this.setCurrentSession(emptySession, false, null);
    }

    /**
     * Background task that writes voice and coaching settings when the current session changes. In
     * restore mode it copies back the snapshot kept in TrainingPlanSettings. Otherwise it switches
     * coaching to GOAL_TRAINING_PLAN. At most one instance runs at a time, because
     * setCurrentSession starts one only while voiceSettingsRetriever is null.
     */
    public class MyVoiceSettingsRetriever extends BaseWorkTask<Void, Void>

    {

        private final VoiceSettingsCallback callback;

        /**
         * False by default, which selects plan mode; set through restoreVoiceSettings before
         * execute.
         */
        private boolean restore;

        private MyVoiceSettingsRetriever(VoiceSettingsCallback callback) {
            super(TrainingPlanManager.this.dispatcherProvider);

            this.callback = callback;

        }

        /**
         * Returns this task so the mode can be chained onto the constructor call before execute.
         */
        private MyVoiceSettingsRetriever restoreVoiceSettings(boolean restore) {
            this.restore = restore;
            return this;
        }

        /**
         * Resetting the outer voiceSettingsRetriever is what allows the next setCurrentSession to
         * start a new task. onSuccess and onError both end here.
         */
        @Override
        public void clear() {
            super.clear();

            voiceSettingsRetriever = null;
        }

        @Override
        public void onPreExecute() {
            // Log text only. The stored snapshot values are appended only in restore mode, to show
            // what is being restored.
            String msg;
            String settingMsg = " (restoring to initial settings" +
                    " voiceFeedback=" + TrainingPlanSettings.getInstance(appContext).isCurrentVoiceFeedBackOn() +
                    " coachingFeedback=" + TrainingPlanSettings.getInstance(appContext).isCurrentCoachingFeedBackOn() +
                    ")";

            msg = "TrainingPlanManager saving voice feedback settings";
            msg = msg + (restore ? settingMsg : "");
            msg = msg + "...";
            MmfLogger.debug(TrainingPlanManager.class, msg);
        }

        /**
         * On an exception only the slot is released. callback.onCleared is not called, so a caller
         * waiting on it gets no signal.
         */
        @Override
        public void onError(Exception e) {
            clear();
        }

        public void onSuccess(Void result) {

            // The callback is optional; the single-argument setCurrentSession passes null.
            if (callback != null) {
                callback.onCleared();
            }

            MmfLogger.debug(TrainingPlanManager.class, "TrainingPlanManager saved voice feedback settings");
            clear();
        }

        @Override
        public Object doWork(Void aVoid, Continuation<? super Void> continuation) {
            // Both settings objects are read from their data sources here and written back at the
            // end, whichever branch runs.
            VoiceSettings voiceSettings = voiceSettingsDataSource.refresh();
            CoachingSettings coachingSettings = coachingSettingsDataSource.refresh();
            TrainingPlanSettings trainingPlanSettings = TrainingPlanSettings.getInstance(appContext);

            if (restore) {
                // Restore mode copies all three snapshot values recorded by
                // MyFetchInitialVoiceSettings: voice feedback, coaching feedback and coaching
                // type.
                voiceSettings.setFeedbackEnabled(trainingPlanSettings.isCurrentVoiceFeedBackOn());
                voiceSettings.setCoachingEnabled(trainingPlanSettings.isCurrentCoachingFeedBackOn());
                coachingSettings.setType(trainingPlanSettings.getCurrentCoachingType());

            } else {
                // Plan mode changes nothing when coaching is already GOAL_TRAINING_PLAN, so
                // changes the user made during a plan are kept. Otherwise spoken feedback is
                // turned off, coaching is turned on, and the type becomes GOAL_TRAINING_PLAN.
                if (coachingSettings.getType() != CoachingType.GOAL_TRAINING_PLAN) {
                    voiceSettings.setFeedbackEnabled(false);
                    voiceSettings.setCoachingEnabled(true);
                    coachingSettings.setType(CoachingType.GOAL_TRAINING_PLAN);
                }
            }
            // Coaching settings are saved before voice settings. Both are saved even when plan
            // mode changed nothing.
            coachingSettingsDataSource.save(coachingSettings);
            voiceSettingsDataSource.save(voiceSettings);


            return null;
        }
    }

    /**
     * Background task, started once from the constructor, that records the user's voice and
     * coaching settings in TrainingPlanSettings so that MyVoiceSettingsRetriever can restore them
     * later. It keeps its own copies of the constructor arguments because the outer injected
     * fields are not set yet at that point.
     */
    public class MyFetchInitialVoiceSettings extends BaseWorkTask<Void, Void>

    {

        final Context appContext;
        final VoiceSettingsDataSource voiceSettingsDataSource;
        final CoachingSettingsDataSource coachingSettingsDataSource;

        private MyFetchInitialVoiceSettings(Context appContext, VoiceSettingsDataSource voiceSettingsDataSource, CoachingSettingsDataSource coachingSettingsDataSource) {
            super(TrainingPlanManager.this.dispatcherProvider);

            this.appContext = appContext;
            this.voiceSettingsDataSource = voiceSettingsDataSource;
            this.coachingSettingsDataSource = coachingSettingsDataSource;

        }

        @Override
        public void clear() {
            super.clear();

            // Releases the outer reference once the snapshot has finished or failed.
            fetchInitialVoiceSettings = null;
        }

        @Override
        public void onPreExecute() {
            String msg;
            msg = "TrainingPlanManager fetching initial settings for voice feedback";
            msg = msg + "...";
            MmfLogger.debug(TrainingPlanManager.class, msg);
        }

        @Override
        public void onError(Exception e) {
            // A failed snapshot leaves the earlier stored values in place, and no caller is told.
            clear();
        }

        public void onSuccess(Void result) {

            MmfLogger.debug(TrainingPlanManager.class, "TrainingPlanManager finished fetching initial settings for voice feedback...");
            clear();
        }

        @Override
        public Object doWork(Void aVoid, Continuation<? super Void> continuation) {
            VoiceSettings voiceSettings = voiceSettingsDataSource.refresh();
            CoachingSettings coachingSettings = coachingSettingsDataSource.refresh();
            // The snapshot is skipped when coaching is already GOAL_TRAINING_PLAN and a current
            // session exists, because plan mode produced those values. Storing them would make a
            // later restore bring back plan settings instead of the user's own. With no current
            // session, even GOAL_TRAINING_PLAN is recorded.
            if (coachingSettings.getType() == CoachingType.GOAL_TRAINING_PLAN
                    && TrainingPlanSettings.getInstance(appContext).getCurrentSessionHRef() != null) {
                return null;
            }
            // Type, coaching flag and voice flag are stored together; these are exactly the three
            // values read back in restore mode.
            TrainingPlanSettings.getInstance(appContext).setCurrentCoachingType(coachingSettings.getType());

            TrainingPlanSettings.getInstance(appContext).setCurrentCoachingFeedBackOn(voiceSettings.getCoachingEnabled());
            TrainingPlanSettings.getInstance(appContext).setCurrentVoiceFeedBackOn(voiceSettings.getFeedbackEnabled());
            return null;
        }
    }

    /**
     * Finds which plans have sessions in the given month and keeps those not stopped: one dynamic
     * plan at most and any number of recurring ones. Results collect in task fields and reach the
     * callback in onSuccess, so each instance serves a single run.
     */
    public class FetchActiveTrainingPlansTask extends BaseWorkTask<Void, Void>

    {
        private final TrainingPlanCalendarMonth calMonth;
        private final ActivePlansCallback trainingPlanFetchCallback;

        /**
         * Stays null when no active dynamic plan is found. If several qualify, the last one
         * visited in HashSet order wins.
         */
        private TrainingPlanDynamicImpl dynamicPlan;
        private final ArrayList<TrainingPlanRecurringImpl> recurringPlans = new ArrayList<TrainingPlanRecurringImpl>();

        public FetchActiveTrainingPlansTask(TrainingPlanCalendarMonth calMonth, ActivePlansCallback trainingPlanFetchCallback) {
            super(TrainingPlanManager.this.dispatcherProvider);

            this.calMonth = calMonth;
            this.trainingPlanFetchCallback = trainingPlanFetchCallback;
        }

        @Override
        public Object doWork(Void aVoid, Continuation<? super Void> continuation) {
            HashSet<String> dynamicPlanRefs;
            HashSet<String> recurringPlanRefs;
            // Always goes to the network first (NETWORK_ELSE_CACHE), whatever refresh choice the
            // caller made for the month data. The query uses the month's first and last date
            // strings and the user's measurement system.
            TrainingPlanSessionListRef.QueryBuilder queryBuilder = TrainingPlanSessionListRef.createQuery(calMonth.firstDateString,
                    calMonth.lastDateString, userManager.getCurrentUser().getMeasurementSystem());
            try {
                TrainingPlanSessionListRef tpSessionListRef = new TrainingPlanSessionListRef(queryBuilder.getUrl());
                EntityList<TrainingPlanSession> plannedWorkoutsList = ((TrainingPlanSessionManagerImpl) tpSessionManager).fetchSessions(tpSessionListRef, CachePolicy.NETWORK_ELSE_CACHE, true);
                if (plannedWorkoutsList != null) {
                    List<TrainingPlanSession> sessions = plannedWorkoutsList.getAll();

                    // Looking for uniqueness in the plans refs (coming from sessions)
                    dynamicPlanRefs = new HashSet<>();
                    recurringPlanRefs = new HashSet<>();

                    // collecting the refs of the plans of all sessions in the calendar month, so they can be fetched
                    for (TrainingPlanSession sessionA : sessions) {
                        TrainingPlanSessionImpl session = (TrainingPlanSessionImpl) sessionA;
                        session.updateSortMs(); // refreshes the value the sessions are sorted by

                        if (session.type == PlanType.DYNAMIC) {
                            // The plan href is rebuilt from the session's plan id; for example,
                            // plan id 42 gives "/v7.2/training/dynamic_plan/42/". The set keeps
                            // one entry per plan however many sessions point to it, and sessions
                            // of any other type add nothing.
                            String dRemRef = "/v7.2/training/dynamic_plan/" + session.getPlanId() + "/";
                            dynamicPlanRefs.add(dRemRef);
                        } else if (session.type == PlanType.RECURRING) {
                            String rRemRef = "/v7.2/training/recurring_plan/" + session.getPlanId() + "/";
                            recurringPlanRefs.add(rRemRef);
                        }
                    }

                    // working with dynamic plans
                    if (!dynamicPlanRefs.isEmpty()) {
                        for (String remRef : dynamicPlanRefs) {

                            // parseId takes the id back out of the href to build the ref. get
                            // reads the locally held plan, which must exist for every ref because
                            // stopped is read directly.
                            TrainingPlanRef planRef = new TrainingPlanRef(String.valueOf(TrainingPlanRefUtils.parseId(remRef)), remRef);
                            TrainingPlanDynamicImpl localPlan =
                                    (TrainingPlanDynamicImpl) (((TrainingPlanDynamicManagerImpl) trainingPlanDynamicManager).get(planRef));
                            if (!localPlan.stopped) { // the plan is active
                                // The plan's current JSON is serialized and stored on the local
                                // object before the network fetch starts.
                                String planJson = JsonProvider.getInstance().toJson(localPlan); // getting and storing the current json
                                localPlan.setStoredJson(TrainingPlanDynamicImpl.wrapJson(planJson));

                                // The network fetch that follows reports to
                                // TrainingPlanDynamicFetchCallback. That callback only logs
                                // analytics and never changes dynamicPlan.
                                dynamicPlan = localPlan;
                                ((TrainingPlanDynamicManagerImpl) trainingPlanDynamicManager).fetch(planRef, new TrainingPlanDynamicFetchCallback());
                            }
                        }
                    }
                    // working with recurring plans
                    if (!recurringPlanRefs.isEmpty()) {
                        for (String remoteRecPlanRef : recurringPlanRefs) {

                            TrainingPlanRef planRef = new TrainingPlanRef(String.valueOf(TrainingPlanRefUtils.parseId(remoteRecPlanRef)), remoteRecPlanRef);
                            TrainingPlanRecurringImpl rplan =
                                    (TrainingPlanRecurringImpl) (((TrainingPlanRecurringCreator) trainingPlanRecurringManager).get(planRef));
                            // Recurring plans are taken from the local copy only; no network fetch
                            // is started for them.
                            if (!rplan.stopped) { // the plan is not stopped
                                recurringPlans.add(rplan);
                            }
                        }
                    }

                    // These flags are written only when the session list came back non-null. On a
                    // null list or an ActivityTypeException they keep their previous values.
                    // logActiveTrainingPlanUserProperty then reads them.
                    TrainingPlanSettings.getInstance(appContext).setHasActiveDynamicPlan(dynamicPlan != null);
                    TrainingPlanSettings.getInstance(appContext).setRecurringPlanCount(recurringPlans.size());
                    logActiveTrainingPlanUserProperty();
                }
            } catch (ActivityTypeException ex) {
                // After this catch doWork still returns normally, so onSuccess delivers whatever
                // was gathered before the failure.
                MmfLogger.error(TrainingPlanManager.class, "Failed to fetch training plan data.", ex);
            }

            return null;
        }

        @Override
        public void onError(Exception e) {
            // Any other exception ends the task without calling the callback.
            clear();
        }

        public void onSuccess(Void result) {
            if (trainingPlanFetchCallback != null) {
                trainingPlanFetchCallback.onFetched(dynamicPlan, recurringPlans);
            }

            clear();
        }
    }

    /**
     * Fetches the month's sessions with the caller's cache policy and places each one on the
     * matching TrainingPlanCalendarDay of calMonth. Planned sessions dated today are also
     * recorded. calMonth is filled in place and handed back together with any
     * ActivityTypeException.
     */
    public class FetchTrainingPlanMonthDataTask extends BaseWorkTask<Void, Void>

    {

        private final TrainingPlanCalendarMonth calMonth;
        private final MonthDataCallback callback;
        /**
         * weekNr and dayNr form a cursor into calMonth.weeks. The cursor is reset to week 0, day 0
         * before the placement pass and advanced only by getNextDay.
         */
        private int weekNr;
        private int dayNr;
        private final CachePolicy cachePolicy;
        private final boolean updateRefreshTime;
        /**
         * Stays null on success and is passed to the callback as it stands.
         */
        private ActivityTypeException error;

        private FetchTrainingPlanMonthDataTask(TrainingPlanCalendarMonth calMonth,
                                              boolean updateRefreshTime,
                                              CachePolicy cachePolicy,
                                              MonthDataCallback callback) {
            super(TrainingPlanManager.this.dispatcherProvider);

            this.calMonth = calMonth;
            this.cachePolicy = cachePolicy;
            this.callback = callback;
            this.updateRefreshTime = updateRefreshTime;

        }

        /**
         * Requires the month to hold at least one week with at least one day.
         */
        private TrainingPlanCalendarDay getFirstDay() {
            return calMonth.weeks.get(0).days.get(0);
        }


        /**
         * Get the next day on the calendar - this has not the same meaning as get the next session.
         *
         * @return the next TrainingPlanCalendarDay instance, or null past the last week
         */
        private TrainingPlanCalendarDay getNextDay() {
            TrainingPlanCalendarDay day = null;

            // Example: week 0, day 6 becomes day 7, which rolls over to week 1, day 0. This
            // assumes seven days per week. Past the last week the result is null while weekNr
            // keeps growing.
            dayNr++;
            if (dayNr >= 7) {
                dayNr = 0;
                weekNr++;
            }

            if (weekNr < calMonth.weeks.size()) {
                day = calMonth.weeks.get(weekNr).days.get(dayNr);
            }

            return day;
        }

        @Override
        public Object doWork(Void aVoid, Continuation<? super Void> continuation) {

            // With no current user nothing is fetched, and the callback still receives the
            // untouched month with a null error.
            if (userManager.getCurrentUser() != null) {
                TrainingPlanSessionListRef.QueryBuilder queryBuilder = TrainingPlanSessionListRef.createQuery(calMonth.firstDateString, calMonth.lastDateString,
                        userManager.getCurrentUser().getMeasurementSystem());
                try {

                    TrainingPlanSessionListRef tpSessionListRef = new TrainingPlanSessionListRef(queryBuilder.getUrl());
                    EntityList<TrainingPlanSession> userPlan = ((TrainingPlanSessionManagerImpl) tpSessionManager).fetchSessions(tpSessionListRef, cachePolicy, true);
                    if (userPlan != null) {
                        // The refresh time is stamped only when sessions came back and the caller
                        // asked for it. onRecordCheck reads this time for its 30-minute rule.
                        if (updateRefreshTime) {
                            TrainingPlanSettings.getInstance(appContext).setLastSessionsRefreshTimeMs(mmfSystemTime.currentTimeMillis());
                        }

                        // Sessions are placed only when a callback exists; without one, only the
                        // fetch and the refresh-time stamp happen.
                        if (callback != null) {
                            boolean hasSessionToday = false;

                            LocalDate today = LocalDate.fromCalendar(new GregorianCalendar());

                            List<TrainingPlanSession> plannedSessions = (userPlan.getAll());

                            // re-order the sessions by their original earliest occurrence, so the first session comes first
                            ArrayList<TrainingPlanSession> orderedSessions = new ArrayList<TrainingPlanSession>(plannedSessions);

                            // The copy is sorted by sortMs ascending, so the list held by the
                            // EntityList keeps its own order.
                            Collections.sort(orderedSessions, new SessionsSortMsAscComparator());

                            weekNr = dayNr = 0;
                            TrainingPlanCalendarDay day = getFirstDay();

                            for (TrainingPlanSession sessionA : orderedSessions) {
                                TrainingPlanSessionImpl session = (TrainingPlanSessionImpl) sessionA;

                                if (day != null && !hasSessionToday) {
                                    hasSessionToday = day.isSameOrFuture(today);
                                }

                                // The cursor only moves forward, so placement relies on sortMs
                                // order matching date order. Sessions on the 3rd and the 5th walk
                                // the cursor to the 3rd, then on to the 5th, and two sessions on
                                // the same day keep it in place. Once it passes the last week, day
                                // stays null and the remaining sessions are not placed.
                                while (day != null && !day.date.equals(session.getDate())) {
                                    day = getNextDay();
                                }

                                if (day != null && day.date.equals(session.getDate())) {

                                    day.addSession(session);

                                    // Only today's PLANNED sessions go to addSessionToday, which
                                    // checkForPopup later reads through getSessionsToday.
                                    if (day.date.equals(today)) {
                                        if (session.getStatus() == SessionStatus.PLANNED) {
                                            calMonth.addSessionToday(session);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (ActivityTypeException e1) {
                    // The error is kept so that onSuccess can hand it to the callback along with
                    // the month.
                    error = e1;
                    MmfLogger.error(TrainingPlanManager.class, "Failed to fetch training plan month data.", e1);
                }
            }

            return null;
        }

        @Override
        public void onError(Exception e) {
            clear();
        }

        public void onSuccess(Void result) {
            if (callback != null) {
                callback.onFetched(calMonth, error);
            }
            clear();
        }
    }

    /**
     * Receives the result of patchSession. Only a success, meaning no exception and a session
     * returned, emits updatePatchSessionWithWorkoutCompleted(true); a failure is only logged.
     */
    public class MyPatchSessionCallBack implements RecurringPlanCallback<TrainingPlanSession>

    {

        private MyPatchSessionCallBack() {
        }

        @Override
        public void onCreated(TrainingPlanSession session, ActivityTypeException ape) {

            if (ape != null || session == null) {
                MmfLogger.debug(TrainingPlanManager.class, "CPH: TP patch workout ref failed");
            } else {
                MmfLogger.debug(TrainingPlanManager.class, "CPH: TP patch workout ref ok");
                trainingPlanDataEmitter.updatePatchSessionWithWorkoutCompleted(true);
            }
        }


    }

    /**
     * Orders sessions by getSortMs ascending: it returns 1 when s1 sorts later, 0 when both are
     * equal and -1 otherwise. Example: s1 at 200 and s2 at 100 gives 1, so s2 comes first. Both
     * arguments must be TrainingPlanSessionImpl.
     */
    public static class SessionsSortMsAscComparator implements Comparator<TrainingPlanSession> {
        @Override
        public int compare(TrainingPlanSession s1, TrainingPlanSession s2) {
            if (((TrainingPlanSessionImpl) s2).getSortMs() < ((TrainingPlanSessionImpl) s1).getSortMs()) return 1;
            return ((TrainingPlanSessionImpl) s2).getSortMs() == ((TrainingPlanSessionImpl) s1).getSortMs() ? 0 : -1;
        }
    }

    /**
     * Reports the fetched dynamic plan's goal type name to analytics under "active_training_plan",
     * or "not_available" on failure. A fetched plan with no goal reports nothing.
     */
    public class TrainingPlanDynamicFetchCallback implements TosFetchCallback<TrainingPlanDynamic>

    {

        private TrainingPlanDynamicFetchCallback() {
        }

        @Override
        public void onFetched(TrainingPlanDynamic dplan, ActivityTypeException exception) {

            if (dplan != null && exception == null) {
                TrainingPlanDynamicImpl plan = (TrainingPlanDynamicImpl) dplan;
                MmfLogger.debug(TrainingPlanManager.class, "Dynamic plan " + plan.getRef().getHref() + " fetched and stored locally.");
                TrainingPlanGoalImpl goal = (TrainingPlanGoalImpl) plan.getTrainingPlanGoal();
                if (goal != null) {
                    logActiveTrainingPlanUserProperty(goal.getType().getName());
                }
            } else {
                logActiveTrainingPlanUserProperty("not_available");
            }
        }

    }

    /**
     * Emits at most one today-session event per call, and only when popups are not suppressed and
     * the month reports a session today.
     */
    private void checkForPopup(TrainingPlanCalendarMonth calMonth) {

        if (showPopup() && calMonth.hasSessionToday()) {

            // debug popups
            MmfLogger.debug(TrainingPlanManager.class, "POPUP: month.hasSessionToday :-) :-)");

            List<TrainingPlanSessionImpl> todaySessions = calMonth.getSessionsToday();

            if (todaySessions != null && !todaySessions.isEmpty()) {

                // make sure the time is right
                boolean showPopup = false;
                // Stops at the first session whose reminder time has passed. If none has passed,
                // no event is emitted.
                for (TrainingPlanSessionImpl todaySession : todaySessions) {
                    showPopup = isTimeToShowPopupForSession(todaySession);
                    if (showPopup) {
                        break;
                    }
                }

                if (showPopup) {
                    TrainingPlanSession todaySession;
                    // With exactly one session, its title and href are sent. With several, empty
                    // strings are sent instead of picking one. Failures while reading or sending
                    // are logged and not rethrown.
                    if (todaySessions.size() == 1) {
                        try {
                            todaySession = todaySessions.get(0);
                            trainingPlanDataEmitter.updateTrainingPlanSessionToday(
                                    ((TrainingPlanSessionImpl) todaySession).title,
                                    ((TrainingPlanSessionImpl) todaySession).getRef().getHref());

                        } catch (Exception e) {
                            MmfLogger.error(TrainingPlanManager.class, "Tried to post TrainingPlanSessionTodayEvent", e);
                        }
                    } else {
                        trainingPlanDataEmitter.updateTrainingPlanSessionToday("", "");
                    }
                }
            }
        }
    }

    /**
     * Returns true when the session has no reminder time or the time cannot be parsed. Otherwise
     * it returns true only when the reminder moment on the session's own date is already past.
     */
    private boolean isTimeToShowPopupForSession(TrainingPlanSessionImpl session) {
        boolean showPopup;
        String plannedSessionNotificationTimeMs = session.notificationReminderTime;

        if (StringUtils.isNullOrEmpty(plannedSessionNotificationTimeMs)) {
            showPopup = true;
        } else {
            try {
                // parse the time of day of the notification reminder
                Date dateCheck = plannedSessionNotificationTimeFormat.parse(plannedSessionNotificationTimeMs);
                Calendar calendar = Calendar.getInstance();
                // Example: "18:30:00" is set onto the session's date; at 19:00 that day
                // before(now) is true, while at 17:00 it is false. The time fields come from the
                // parsed value and the date fields are overwritten below.
                calendar.setTimeInMillis(dateCheck.getTime());
                // set the day of the notification date to match the session day
                calendar.set(Calendar.DATE, session.getDate().getDayOfMonth());
                calendar.set(Calendar.MONTH, session.getDate().getMonth());
                calendar.set(Calendar.YEAR, session.getDate().getYear());

                // if the notification date for today is before the current time to today show popup
                showPopup = calendar.before(Calendar.getInstance());
            } catch (ParseException e) {
                MmfLogger.error(TrainingPlanManager.class, "Can not parse planned session notification time", e);
                e.printStackTrace();
                showPopup = true;
            }
        }
        return showPopup;
    }

    /**
     * Holds the snapshot task while it runs; its clear() resets this field to null.
     */
    private MyFetchInitialVoiceSettings fetchInitialVoiceSettings;
    /**
     * Handed to every task created here through its super constructor.
     */
    private DispatcherProvider dispatcherProvider;


    private static void handleActivePlansFetched(TrainingPlanDynamicImpl dynamicPlan, List<TrainingPlanRecurringImpl> recurringPlans) {
    }

    /**
     * FetchActiveTrainingPlansTask always passes its final, pre-created list, so any fetch that
     * completes sets the flag, and onRecordCheck then stops starting its extra fetch.
     */
    private static void handleRecordCheckFetched(TrainingPlanSettings trainingPlanSettings, TrainingPlanDynamicImpl trainingPlanDynamicImpl, List<TrainingPlanRecurringImpl> trainingPlanRecurringImpl) {
        // marks the active plans as fetched only when a recurring plan list was delivered
        if (trainingPlanRecurringImpl != null) {
            trainingPlanSettings.setFetchedActivePlans(true);
        }
    }


    /**
     * Return a TrainingPlanCalendarMonth object for the current year and month of the active plan.
     */
    private TrainingPlanCalendarMonth createYearForActivePlan() {

        // The calendar's first weekday comes from settings, which onRecordCheck updates before
        // building months.
        TrainingPlanCalendarYearMonth plannedWorkoutsYearMonth = new TrainingPlanCalendarYearMonth();

        return new ActiveTrainingPlanCalendar(plannedWorkoutsYearMonth, TrainingPlanSettings.getInstance(appContext).getWeekStartsOnSunday());
    }

    /**
     * Return a TrainingPlanCalendarMonth object for the given year and month.
     *
     * @param plannedWorkoutsYearMonth the year and month to build the calendar for
     * @return the calendar month
     */
    public TrainingPlanCalendarMonth createMonth(TrainingPlanCalendarYearMonth plannedWorkoutsYearMonth) {
        // Each call builds a new calendar object; callers fill it through
        // fetchTrainingPlanMonthData.
        return new ActiveTrainingPlanCalendar(plannedWorkoutsYearMonth, TrainingPlanSettings.getInstance(appContext).getWeekStartsOnSunday());
    }

    /**
     * forceRefresh selects network-first loading; otherwise cached data is preferred. Both tasks
     * receive the same calMonth. The active-plan task only reads its date strings, while the month
     * task fills its days. The second task starts without waiting for the first.
     */
    private void loadCurrentMonth(boolean forceRefresh) {
        TrainingPlanCalendarMonth calMonth = createYearForActivePlan();

        CachePolicy cachePolicy = forceRefresh ? CachePolicy.NETWORK_ELSE_CACHE : CachePolicy.CACHE_ELSE_NETWORK;

        // first we need to get the data
        fetchTrainingPlanMonthData(calMonth, true, cachePolicy, new MonthDataCallback() {
            @Override
            public void onFetched(TrainingPlanCalendarMonth month, ActivityTypeException ape) {
                // ape is not checked, so the next month is loaded and the popup check runs on
                // whatever the month holds, even after a failed fetch.
                handleCurrentMonthLoaded(month, ape);
            }
        });

        // then fetch the active plans
        fetchActiveTrainingPlans(calMonth, new ActivePlansCallback() {

            @Override
            public void onFetched(TrainingPlanDynamicImpl dynamicPlan, List<TrainingPlanRecurringImpl> recurringPlans) {
                handleActivePlansFetched(dynamicPlan, recurringPlans);
            }

        });
    }


    /**
     * The next-month load is started first, and then the popup check runs on the loaded current
     * month.
     */
    private void handleCurrentMonthLoaded(TrainingPlanCalendarMonth month, ActivityTypeException ape) {
        loadNextMonth(month);
        checkForPopup(month);
    }

    /**
     * Always loads network-first and stamps the refresh time. Its callback only logs, so the
     * filled next month is not used any further here.
     */
    private void loadNextMonth(TrainingPlanCalendarMonth calMonth) {
        MonthDataCallback dataAddedCallback = new MonthDataCallback() {
            @Override
            public void onFetched(TrainingPlanCalendarMonth month, ActivityTypeException ape) {
                MmfLogger.debug(TrainingPlanManager.class, "TrainingPlanManager.MonthDataAddedCallback - onFetched");
            }
        };

        // fetch the month after the active one
        TrainingPlanCalendarYearMonth monthAuxMin2 = calMonth.yearMonth;
        TrainingPlanCalendarYearMonth monthAuxMin = monthAuxMin2.getNextYearMonth();

        TrainingPlanCalendarMonth month = createMonth(monthAuxMin);
        fetchTrainingPlanMonthData(month, true, CachePolicy.NETWORK_ELSE_CACHE, dataAddedCallback);

    }

    /**
     * Second half of the pairing begun by saveWorkout: it reads the session href stored for this
     * local workout id, and does nothing when there is none. It builds a partial session holding
     * only the workout href and COMPLETED status, then patches the stored session with it. The
     * workout must be a WorkoutImpl with a ref.
     */
    public void patchSessionWithWorkoutRef(String localWorkoutId, Workout workout) {
        String tPSessionHrefTBPatched =
                TrainingPlanSettings.getInstance(appContext).getAndClearUploadTpSessionRef(localWorkoutId);

        if (tPSessionHrefTBPatched != null) {
            MmfLogger.debug(TrainingPlanManager.class, "CPH: TP patching ----");
            MmfLogger.debug(TrainingPlanManager.class, "CPH: TP patching tp sess.ref: " + tPSessionHrefTBPatched);

            String tPWorkoutHrefFullUri = ((WorkoutImpl) workout).getRef().getHref();
            MmfLogger.debug(TrainingPlanManager.class, "CPH: TP patching workout ref: " + tPWorkoutHrefFullUri);

            TrainingPlanSessionBuilderImpl spb = new TrainingPlanSessionBuilderImpl(true);

            spb.setWorkout(((WorkoutImpl) workout).getRef().getHref());
            spb.setStatus(SessionStatus.COMPLETED);

            TrainingPlanSessionImpl sess = spb.build();

            // The session ref pairs the id parsed out of the stored href with the href itself.
            TrainingPlanSessionRef tPSessionReference =
                    new TrainingPlanSessionRef(String.valueOf(TrainingPlanRefUtils.parseId(tPSessionHrefTBPatched)), tPSessionHrefTBPatched);

            ((TrainingPlanSessionManagerImpl) tpSessionManager).patchSession(sess, tPSessionReference, new MyPatchSessionCallBack());
        }
    }


    /**
     * When no current session is set nothing runs, and the callback is never called.
     */
    public void clearCurrentSession(VoiceSettingsCallback callback) {

        if (TrainingPlanSettings.getInstance(appContext).getCurrentSessionHRef() != null) {
            setCurrentSession(null, false, callback);
        }
    }

    /**
     * Every call creates a new single-use task. updateRefreshTime decides whether a successful
     * fetch stamps the last refresh time.
     */
    public void fetchTrainingPlanMonthData(TrainingPlanCalendarMonth calMonth, boolean updateRefreshTime, CachePolicy cachePolicy, MonthDataCallback callback) {

        FetchTrainingPlanMonthDataTask task = new FetchTrainingPlanMonthDataTask(calMonth, updateRefreshTime, cachePolicy, callback);
        task.execute();
    }

    /**
     * Every call creates a new single-use task that reports through the given callback.
     */
    public void fetchActiveTrainingPlans(TrainingPlanCalendarMonth calMonth, ActivePlansCallback callback) {
        FetchActiveTrainingPlansTask task = new FetchActiveTrainingPlansTask(calMonth, callback);
        task.execute();
    }

    public void onRecordCheck() {
        final TrainingPlanSettings tpSettings = TrainingPlanSettings.getInstance(appContext);

        // The first weekday is updated before any calendar is built below, so those calendars use
        // it.
        tpSettings.setWeekStartsOnSunday(!Utils.isMondayFirstDayOfWeek());
        MmfLogger.debug(TrainingPlanManager.class, "TrainingPlanManager onRecordCheck()");

        // refresh the sessions every 30 minutes
        long lastRefreshTime = tpSettings.getLastSessionsRefreshTimeMs();
        // 30 * 60 * 1000 = 1,800,000 ms, and 0 means no refresh yet. Example: last refresh at
        // 1,000,000 and now at 2,900,000 exceeds 2,800,000, so sessions are reloaded from the
        // network. At 2,500,000 the popup branch runs instead, loading cache-first only when
        // popups are allowed.
        if (lastRefreshTime == 0 || mmfSystemTime.currentTimeMillis() > lastRefreshTime + 30 * 60 * 1000) { //30 min
            MmfLogger.debug(TrainingPlanManager.class, "TrainingPlanManager onRecordCheck() - refresh");
            loadCurrentMonth(true);
        } else if (showPopup()) {
            loadCurrentMonth(false);
        }

        // The active-plan fetch inside loadCurrentMonth does not touch this flag, so this separate
        // fetch is what sets it. Until one completes, every record check starts it again.
        if (!tpSettings.fetchedActivePlans()) {
            fetchActiveTrainingPlans(createYearForActivePlan(), new ActivePlansCallback() {

                @Override
                public void onFetched(TrainingPlanDynamicImpl dynamicPlan, List<TrainingPlanRecurringImpl> recurringPlans) {
                    handleRecordCheckFetched(tpSettings, dynamicPlan, recurringPlans);
                }
            });
        }
    }


    /**
     * Every call writes the same "active_training_plan" property key.
     */
    private void logActiveTrainingPlanUserProperty(String value) {
        analyticsManager.trackUserProperties(AnalyticsManager.mapOf("active_training_plan", value));
    }

    /**
     * Writes "true" or "false" from the settings flags, which FetchActiveTrainingPlansTask updates
     * just before calling this. It then writes the CUSTOM type name under the same key when a
     * recurring plan is active.
     */
    private void logActiveTrainingPlanUserProperty() {
        logActiveTrainingPlanUserProperty(TrainingPlanSettings.getInstance(appContext).hasActiveTrainingPlanOfAnyType() ? "true" : "false");
        if (TrainingPlanSettings.getInstance(appContext).hasActiveRecurringPlan()) {
            logActiveTrainingPlanUserProperty(TrainingPlanType.CUSTOM.getName());
        }
    }

    /**
     * Do not restore voice settings when setting a dynamic plan session as current.
     * For other sessions, and when clearing the current session, the coaching/feedback
     * values saved before the plan was started are restored.
     */
    public void setCurrentSession(TrainingPlanSessionImpl currentSession, boolean sponsored, VoiceSettingsCallback callback) {

        // A session without a ref is handled by the clearing branch.
        if (currentSession != null && currentSession.getRef() != null) {

            boolean restore = true;

            TrainingPlanSettings.getInstance(appContext).setCurrentSessionRef(currentSession.getRef().getHref());
            // Requires a non-empty exercises list whose first entry is a TrainingPlanExerciseImpl;
            // that exercise's type is stored as the session type.
            TrainingPlanSettings.getInstance(appContext).setCurrentSessionType(((TrainingPlanExerciseImpl) currentSession.exercises.get(0)).getType());

            if (currentSession.title != null) {
                TrainingPlanSettings.getInstance(appContext).setCurrentSessionTitle(currentSession.title);
            } else {
                TrainingPlanSettings.getInstance(appContext).setCurrentSessionTitle("");
            }

            // If a retriever is already running, this call still updates the stored session but
            // starts no settings task, and its callback is not called.
            if (voiceSettingsRetriever == null) {
                voiceSettingsRetriever = new MyVoiceSettingsRetriever(callback).restoreVoiceSettings(
                        (currentSession.type == PlanType.DYNAMIC ? false : restore));
                voiceSettingsRetriever.execute();
            }
        } else {

            // Clearing nulls the ref and type but leaves the stored title as it was; voice
            // settings are always restored.
            TrainingPlanSettings.getInstance(appContext).setCurrentSessionRef(null);
            TrainingPlanSettings.getInstance(appContext).setCurrentSessionType(null);

            if (voiceSettingsRetriever == null) {
                voiceSettingsRetriever = new MyVoiceSettingsRetriever(callback).restoreVoiceSettings(true);
                voiceSettingsRetriever.execute();
            }
        }

        // The time and sponsored flag are written for both setting and clearing.
        TrainingPlanSettings.getInstance(appContext).setCurrentSessionTimeMs(mmfSystemTime.currentTimeMillis());
        TrainingPlanSettings.getInstance(appContext).setIsTrainingPlanSessionSponsored(sponsored);
    }

    /**
     * Links the local id of a workout to the current training plan session, if there is one.
     *
     * @param localWorkoutId The local id of the started workout
     */
    public void saveWorkout(String localWorkoutId) {

        // keep track of the session ref used before the upload is done
        String tPSessionHref = TrainingPlanSettings.getInstance(appContext).getCurrentSessionHRef();
        // With no current session nothing is stored, and a later patchSessionWithWorkoutRef for
        // this id does nothing.
        if (tPSessionHref != null) {
            TrainingPlanSettings.getInstance(appContext).setWorkoutLocalIdAndTpSessionRef(localWorkoutId, tPSessionHref);
        }
    }

    /**
     * Non-null while a MyVoiceSettingsRetriever is running; its clear() resets it so
     * setCurrentSession can start another.
     */
    private MyVoiceSettingsRetriever voiceSettingsRetriever;
}
