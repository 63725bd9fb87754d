/*
 * Drives the gym workout log screen in a fixed order: setFitnessSession, then init, which fills
 * the views from the session, disables the log button and starts LoadActivityTypeTask. That task
 * reads the workout activity type in the background, then computes the calories and enables the
 * button. A tap on the button runs LogWorkoutTask, which builds a pending workout from the fields
 * set by init and the type task. It then hands the session to GymWorkoutManager and keeps the
 * pending workout through PendingWorkoutManager, opening the save screen only once that succeeds.
 */
package com.velvadex.android.gymworkouts.workoutlog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter;
import com.velvadex.android.record.RecordDataManager;
import com.velvadex.android.record.finish.RecordSaveBundleBuilder;
import com.velvadex.android.record.finish.RecordSaveFlow;
import com.velvadex.android.record.finish.fragment.RecordSaveFragment;
import com.velvadex.android.workout.WorkoutAttributionHelper;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeRef;

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity;
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentType;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget;

import java.util.Date;

import javax.inject.Inject;

import unnamed.ActivityTypeManager;
import unnamed.SaveCallback;
import unnamed.UserManager2;

/**
 * The gym workout log screen's logic: the fitness session handed over from a routine shown with its name, exercises and
 * sets, the date, duration and calories; the primary button keeps it as the workout to save (a not-ready pending workout
 * of the routine's name, filed under the session's contexts) and opens the save screen in its gym workouts flow, which
 * saves the session and then the workout; the secondary button leaves the screen.
 */
public class LogGymWorkoutController {

    /** The workout type a routine is logged as (the bundled types' Workout). */
    private static final String WORKOUT_ACTIVITY_TYPE_ID = "12";

    /**
     * onSecondaryClick and the keep callback cast this to HostActivity, so it must be the hosting
     * activity, not the application.
     */
    @Inject Context context;
    @Inject ActivityTypeManager activityTypeManager;
    @Inject UserManager2 userManager;
    @Inject DateTimeFormat dateTimeFormat;
    @Inject DurationFormat durationFormat;
    @Inject CaloriesFormat caloriesFormat;
    @Inject CalorieCalculator calorieCalculator;
    @Inject RecordDataManager statsDataManager;
    @Inject PendingWorkoutManager pendingWorkoutManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject GymWorkoutsFormatter gymWorkoutsFormatter;
    @Inject WorkoutAttributionHelper workoutAttributionHelper;
    @Inject GymWorkoutManager gymWorkoutManager;
    /** Tells the save screen, as the recorder does, that the workout to save is kept. */
    @Inject public PendingWorkoutDataEmitter pendingWorkoutDataEmitter;

    /**
     * Set by setFitnessSession and read by init and LogWorkoutTask, so it must be set before init
     * runs.
     */
    private UacfFitnessSession fitnessSession;
    private ActivityType activityType;
    private Date startDate;
    private int durationSeconds;
    /**
     * Stays 0 until LoadActivityTypeTask computes it, so init first shows 0 calories.
     */
    private int calories;
    /**
     * caloriesView and primaryButton are found in init and then updated by both tasks, so no task
     * may start before init.
     */
    private TextView caloriesView;
    private View primaryButton;

    @Inject
    public LogGymWorkoutController() {
    }

    LogGymWorkoutController setFitnessSession(UacfFitnessSession fitnessSession) {
        this.fitnessSession = fitnessSession;
        return this;
    }

    /**
     * Shows the session on the screen's views; the workout ends now and started the session's duration before. The
     * calories follow once the workout type is read.
     */
    LogGymWorkoutController init(View view) {
        // The session's duration is narrowed to whole seconds, and the start is back-dated from
        // now by that much: for 1800 seconds the workout reads as starting 30 minutes ago and
        // ending now. The 1000L keeps the product a long; as an int it would overflow for
        // durations past about 24 days.
        durationSeconds = (int) fitnessSession.getDuration();
        startDate = new Date(System.currentTimeMillis() - durationSeconds * 1000L);
        String name = fitnessSession.getName();
        ((TextView) view.findViewById(R.id.workout_name)).setText(TextUtils.isEmpty(name) ? context.getString(R.string.unnamed_routine) : name);
        ((TextView) view.findViewById(R.id.workout_date)).setText(dateTimeFormat.formatWorkoutDate(startDate));
        ((TextView) view.findViewById(R.id.workout_duration)).setText(durationFormat.formatShort(durationSeconds));
        caloriesView = view.findViewById(R.id.workout_calories);
        caloriesView.setText(caloriesFormat.formatShort(calories, true, true));
        addExercises((ViewGroup) view.findViewById(R.id.exercises), fitnessSession.getSegmentTree().flattenChildren());

        primaryButton = view.findViewById(R.id.log_workout_button);
        // Off until LoadActivityTypeTask has a workout type, since LogWorkoutTask needs that type
        // for the workout info and the calories; if the type can't be read, the button stays off.
        primaryButton.setEnabled(false);
        primaryButton.setOnClickListener(new unnamed.LogGymWorkoutClickListener(this, (byte) 0));
        view.findViewById(R.id.cancel_button).setOnClickListener(new unnamed.LogGymWorkoutClickListener(this, (byte) 1));
        new LoadActivityTypeTask().execute();
        return this;
    }

    /** An exercise's name, then its sets (numbered, with their repetitions). */
    private void addExercises(ViewGroup exercises, java.util.List<UacfSegmentType> segments) {
        LayoutInflater inflater = LayoutInflater.from(exercises.getContext());
        // Set counter: each UacfSegment row takes the next number, and any other row, an exercise
        // heading, starts the count again. A group followed by sets of 10 and 8 repetitions gives
        // a name row, then "1   10" and "2   8", each followed by the reps string.
        int set = 0;
        for (UacfSegmentType segment : segments) {
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, exercises, false);
            if (segment instanceof UacfSegment) {
                StringBuilder text = new StringBuilder(String.valueOf(++set));
                // A set with no stat targets, or with no repetitions target that has a value,
                // shows its number alone; several repetitions targets are each appended.
                if (((UacfSegment) segment).getStatTargets() != null) {
                    for (UacfStatTarget target : ((UacfSegment) segment).getStatTargets()) {
                        if (target instanceof UacfRepetitionsStatTarget && ((UacfRepetitionsStatTarget) target).getStatTargetValue() != null) {
                            text.append("   ").append(((UacfRepetitionsStatTarget) target).getStatTargetValue()).append(' ').append(context.getString(R.string.reps));
                        }
                    }
                }
                row.setText(text);
            } else {
                set = 0;
                row.setText(exerciseName(segment));
            }
            exercises.addView(row);
        }
    }

    /** A group's name, or (as the routine's rows name it) the exercise of its first set. */
    private static String exerciseName(UacfSegmentType group) {
        // A set name wins, and a segment that is not a group, or a group with no segments, keeps
        // its own name even when that is empty or null. Only an unnamed group with sets falls back
        // to the activity of its first set, and to null when that set has no activity.
        if (!TextUtils.isEmpty(group.getName()) || !(group instanceof UacfSegmentGroup) || ((UacfSegmentGroup) group).getSegments().isEmpty()) {
            return group.getName();
        }
        UacfFitnessSessionActivity activity = ((UacfSegmentGroup) group).getSegments().get(0).getActivity();
        return activity == null ? null : activity.getPrimaryName();
    }

    public static void onPrimaryClick(LogGymWorkoutController controller, View v) {
        // Disabled first so that a second tap cannot start another LogWorkoutTask and with it a
        // second pending workout; only a failed keep turns the button back on.
        v.setEnabled(false);
        new LogWorkoutTask(controller).execute();
    }

    public static void onSecondaryClick(LogGymWorkoutController controller, View v) {
        ((HostActivity) controller.context).onBackPressed();
    }

    private class LoadActivityTypeTask extends ExecutorTask<Void, Void, ActivityType> {
        @Override
        protected ActivityType onExecute(Void... voids) {
            try {
                // Any failure of the lookup is logged and turned into null, which onPostExecute
                // treats as no type.
                return activityTypeManager.getActivityType(new ActivityTypeRef.ActivityTypeUrlBuilder().setId(WORKOUT_ACTIVITY_TYPE_ID).build());
            } catch (Exception e) {
                MmfLogger.error(LogGymWorkoutController.class, "Failed to read the workout type", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ActivityType type) {
            if (type == null) {
                return;
            }
            activityType = type;
            // The calculator gets no first argument, only the duration and the type; a null result
            // counts as 0 calories.
            Integer burned = calorieCalculator.calculateCalories(null, durationSeconds, type);
            calories = burned == null ? 0 : burned;
            caloriesView.setText(caloriesFormat.formatShort(calories, true, true));
            primaryButton.setEnabled(true);
        }
    }

    /**
     * Keeps the session as the workout to save, as the recorder keeps a finished recording: a new record id, the
     * workout info of the routine's name, date, duration and calories, filed under the session's contexts.
     */
    private static class LogWorkoutTask extends ExecutorTask<Void, Void, PendingWorkout> {
        private final LogGymWorkoutController controller;

        LogWorkoutTask(LogGymWorkoutController controller) {
            this.controller = controller;
        }

        @Override
        protected PendingWorkout onExecute(Void... voids) {
            PendingWorkoutManager.createRecordLocalId();
            // The workout info is built for the type LoadActivityTypeTask read. It then gets the
            // session's name, the back-dated start, an end of start plus duration (the same long
            // arithmetic as in init), no distance and the computed calories.
            WorkoutInfo workoutInfo = controller.statsDataManager.createWorkoutInfo(controller.activityType);
            workoutInfo.setName(controller.fitnessSession.getName());
            workoutInfo.setDefaultName(false);
            workoutInfo.setStartDateTime(controller.startDate);
            workoutInfo.setEndDateTime(new Date(controller.startDate.getTime() + controller.durationSeconds * 1000L));
            workoutInfo.setTimeTaken(controller.durationSeconds);
            workoutInfo.setDistanceMeters(0.0);
            workoutInfo.setCaloriesBurned(controller.calories);
            workoutInfo.setContexts(controller.fitnessSession.getContextIds());

            PendingWorkout pendingWorkout = new PendingWorkout();
            pendingWorkout.setWorkoutInfo(workoutInfo);
            // The user id comes from the workout info the data manager created; the workout is
            // marked manual and not ready, with no fatal error.
            pendingWorkout.setUserId(workoutInfo.getUserId());
            pendingWorkout.setSource(PendingWorkoutSource.MANUAL);
            pendingWorkout.setFatalError(false);
            pendingWorkout.setReady(false);
            return pendingWorkout;
        }

        @Override
        protected void onPostExecute(PendingWorkout pendingWorkout) {
            // The session goes to GymWorkoutManager before the pending workout is kept, so it is
            // in place by the time the save screen opens.
            controller.gymWorkoutManager.setFitnessSession(controller.fitnessSession);
            controller.pendingWorkoutManager.createPendingWorkout(pendingWorkout, pendingWorkout.getWorkoutInfo(), new SaveCallback() {
                @Override
                public void onSuccess(PendingWorkout saved) {
                    // The emitter is told first, and only then does the save screen open in its
                    // gym workouts flow.
                    controller.pendingWorkoutDataEmitter.onSavingPendingWorkout();
                    ((HostActivity) controller.context).show(RecordSaveFragment.class, RecordSaveBundleBuilder.createArgs(RecordSaveFlow.GYM_WORKOUTS));
                }

                @Override
                public void onFailed(Throwable cause) {
                    MmfLogger.error(LogGymWorkoutController.class, "Failed to keep the gym workout", cause);
                    // On failure the button, disabled by onPrimaryClick, is enabled again so the
                    // user can retry.
                    controller.primaryButton.setEnabled(true);
                }
            });
        }
    }
}
