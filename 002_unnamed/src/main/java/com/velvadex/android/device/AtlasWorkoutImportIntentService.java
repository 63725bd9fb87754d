/*
 * Imports workouts from a connected Atlas device into the local pending-workout store and keeps an
 * alarm that triggers the next import. The schedule action only sets or keeps the alarm time. The
 * import action registers on the event bus, starts a 30-second timeout and asks the device wrapper
 * to read workouts since the last successful import. The resulting DeviceWorkoutsReadEvent starts
 * a background task that matches the device serial number to the user's gear, converts and saves
 * each workout, and then finishes the import. importIntent marks an import in progress, and
 * finishImportWorkouts ends it by storing the result, rescheduling, posting an event and releasing
 * the wakeful intent.
 */
package com.velvadex.android.device;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseIntentService;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.PendingWorkout;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.DeviceSyncFailEvent;
import com.velvadex.android.event.type.DeviceSyncSuccessEvent;
import com.velvadex.android.event.type.DeviceWorkoutsReadEvent;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.storage.UserInfo;
import com.squareup.otto.Subscribe;
import com.ua.qualevel.workout.AtlasWorkout;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearListRef;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("AccessStaticViaInstance")
public class AtlasWorkoutImportIntentService extends BaseIntentService {
    private static final String TAG = AtlasWorkoutImportIntentService.class.getSimpleName();

    /**
     * Both actions carry the fully qualified class name as a prefix, for example
     * "...AtlasWorkoutImportIntentService.ImportWorkouts".
     */
    private static final String ACTION_IMPORT_WORKOUTS = AtlasWorkoutImportIntentService.class.getName() + ".ImportWorkouts";
    private static final String ACTION_SCHEDULE = AtlasWorkoutImportIntentService.class.getName() + ".ScheduleImport";

    /**
     * This is only a base name; getPreferences appends the user id, so each user keeps a separate
     * import history and schedule.
     */
    private static final String PREF_NAME = "atlasImportService";
    public static final String PREF_LAST_IMPORT_SUCCESS_DATE = "lastImportSuccess";
    public static final String PREF_IMPORT_SCHEDULED_DATE = "importScheduledDate";
    /**
     * ONE_DAY is 86,400,000 ms, TWO_HOURS is 7,200,000 ms and CONNECTION_TIMEOUT is 30,000 ms.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    private static final long TWO_HOURS = 2 * 60 * 60 * 1000;
    private static final long CONNECTION_TIMEOUT = 30000;

    /**
     * This field stays set after onHandleIntent returns, because the import finishes later from
     * the save task or the timeout. It holds the wakeful intent that finishImportWorkouts
     * releases.
     */
    private Intent importIntent;

    @Inject PendingWorkoutManager pendingWorkoutManager;
    @Inject WorkoutNameFormat workoutNameFormat;
    @Inject WorkoutConverter workoutConverter;
    @Inject WorkoutDatabase workoutDatabase;
    @Inject GearManager gearManager;
    @Inject UserManager userManager;
    @Inject EventBus eventBus;
    @Inject UaExceptionHandler uaExceptionHandler;
    @Inject AnalyticsManager analytics;
    @Inject DeviceSyncNotificationManager deviceSyncNotificationManager;
    @Inject DeviceManagerWrapper deviceManagerWrapper;

    /**
     * A new read event replaces this task, and onFinally sets the field back to null.
     */
    private MySaveDeviceWorkoutsTask saveDeviceWorkoutsTask;

    /**
     * The Handler binds to the Looper of the thread that constructs the service, so the timeout
     * runnable runs there and not on the IntentService worker thread.
     */
    private Handler handler = new Handler();

    public AtlasWorkoutImportIntentService() {
        super("AtlasWorkoutImportIntentService");
    }

    /**
     * Both factory intents target AtlasWorkoutImportBroadcastReceiver, and this service later
     * passes each intent to that receiver's completeWakefulIntent.
     */
    public static Intent createScheduleIntent(Context context) {
        Intent intent = new Intent(context, AtlasWorkoutImportBroadcastReceiver.class);
        intent.setAction(ACTION_SCHEDULE);
        return intent;
    }

    public static Intent createImportIntent(Context context) {
        Intent intent = new Intent(context, AtlasWorkoutImportBroadcastReceiver.class);
        intent.setAction(ACTION_IMPORT_WORKOUTS);
        return intent;
    }

    /**
     * A null userRef appends nothing, so the bare PREF_NAME file is used; a user id of "42" gives
     * the file "atlasImportService42".
     */
    public static SharedPreferences getPreferences(EntityRef<User> userRef, Context context) {
        String id = "";
        if (userRef != null) {
            id = userRef.getId();
        }
        return context.getSharedPreferences(PREF_NAME + id, MODE_PRIVATE);
    }

    private SharedPreferences getPreferences() {
        return getPreferences(userManager.getCurrentUserRef(), getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // If no Atlas is connected, every intent, schedule intents included, is released without
        // action, so no alarm is set on that run.
        if (!deviceManagerWrapper.isAtlasConnected()) {
            AtlasWorkoutImportBroadcastReceiver.completeWakefulIntent(intent);
        } else {
            String action = intent.getAction();
            if (action.equals(ACTION_IMPORT_WORKOUTS)) {
                // A second import request that arrives while one is running is released at once
                // and dropped.
                if (importIntent != null) {
                    // Already doing an import.
                    AtlasWorkoutImportBroadcastReceiver.completeWakefulIntent(intent);
                } else {
                    // Registration happens before the read starts so the read event can reach
                    // onDeviceWorkoutsRead. The timeout calls finishImportWorkouts(false) after 30
                    // s unless finishImportWorkouts clears the Handler first.
                    eventBus.registerAsync(this);
                    handler.postDelayed(new MyConnectTimeoutRunnable(), CONNECTION_TIMEOUT);
                    importIntent = intent;
                    readWorkoutsFile();
                }
            } else if (action.equals(ACTION_SCHEDULE)) {
                scheduleAlarm(false);
                AtlasWorkoutImportBroadcastReceiver.completeWakefulIntent(intent);
            }
        }
    }

    @Subscribe
    public void onDeviceWorkoutsRead(DeviceWorkoutsReadEvent event) {
        if (saveDeviceWorkoutsTask != null) {
            saveDeviceWorkoutsTask.cancel();
        }

        saveDeviceWorkoutsTask = new MySaveDeviceWorkoutsTask(event.getSerialNumber(), event.getAtlasWorkouts());
        saveDeviceWorkoutsTask.execute();
    }

    /**
     * Must run on a background thread. For each workout this method converts it, tags it with the
     * matched gear's id, names it, and writes its time series, info and pending record in that
     * order.
     */
    private void saveWorkouts(List<AtlasWorkout> atlasWorkouts, UserGear userGear) {
        Utils.assertBackgroundThread();

        int workoutCount = 0;
        for (AtlasWorkout atlasWorkout : atlasWorkouts) {
            MmfLogger.info(TAG + " Atlas WorkoutFile distance=" + atlasWorkout.getDistance() + " duration=" + atlasWorkout.getDuration() + " timestamp=" + atlasWorkout.getTimestamp() + " splits.length=" + atlasWorkout.getSplits().length);

            // A workout with a timestamp of 0 or less is skipped and not counted, so an
            // all-skipped list takes the zero-count branch.
            if (atlasWorkout.getTimestamp() > 0) {
                MmfLogger.info(TAG + " Syncing workout from atlas device");
                WorkoutConverter.AtlasWorkoutDataMmfWrapper workoutDataMmfWrapper = workoutConverter.fromAtlasWorkout(atlasWorkout);

                List<TimeSeries> timeSeries = workoutDataMmfWrapper.getTimeSeries();

                WorkoutInfo workoutInfo = workoutDataMmfWrapper.getWorkoutInfo();
                workoutInfo.setUserGearId(userGear.getRef().getId());
                workoutInfo.setName(workoutNameFormat.getNamePastTense(workoutInfo));

                PendingWorkout pendingWorkout = new PendingWorkout();
                pendingWorkout.setWorkoutInfo(workoutDataMmfWrapper.getWorkoutInfo());
                pendingWorkout.setUserId(userManager.getCurrentUser().getId());
                // The sharing flags and photo data come from the current user settings at save
                // time, not from the device.
                pendingWorkout.setShareFacebook(UserInfo.getSocialPostOnFinish(SocialNetwork.FACEBOOK));
                pendingWorkout.setShareTwitter(UserInfo.getSocialPostOnFinish(SocialNetwork.TWITTER));
                pendingWorkout.setPhotoInfo(UserInfo.getUserInfoDataString("workoutPhotoUrls"));
                pendingWorkout.setSource(PendingWorkoutSource.ATLAS_WORKOUT_FILE);
                pendingWorkout.setFatalError(false);
                pendingWorkout.setReady(true);

                workoutDatabase.saveTimeSeriesList(timeSeries);
                workoutDatabase.saveWorkoutInfo(workoutInfo);
                workoutDatabase.savePendingSave(pendingWorkout);
                workoutCount++;
            }
        }

        // Processing is started once for the whole batch. When nothing was saved, a sync
        // notification with a count of 0 is shown instead.
        if (workoutCount > 0) {
            pendingWorkoutManager.processAllPendingWorkoutAsync();
        } else {
            deviceSyncNotificationManager.createSyncNotification(0);
            MmfLogger.info(TAG + " 0 workouts imported from device.");
        }

        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Complete Sync", null, this.getClass().getName());
    }

    private void readWorkoutsFile() {
        // Passes the time of the last successful import, or 0 when none has been recorded for this
        // user.
        deviceManagerWrapper.importWorkoutFile(getPreferences().getLong(PREF_LAST_IMPORT_SUCCESS_DATE, 0));
    }

    /**
     * With no stored time, the next import is set to now plus 24 h; for example, now = 1,000,000
     * gives 87,400,000. A stored time in the past is replaced by now plus 2 h after a failure, or
     * now plus 24 h otherwise. A stored time still in the future is kept unchanged.
     */
    private void scheduleAlarm(boolean failed) {
        // Schedule next import.
        long nextScheduledDate = getPreferences().getLong(PREF_IMPORT_SCHEDULED_DATE, 0);
        long now = System.currentTimeMillis();
        if (nextScheduledDate == 0) {
            // Default import time.  Every 24 hours.
            nextScheduledDate = now + ONE_DAY;
            getPreferences().edit().putLong(PREF_IMPORT_SCHEDULED_DATE, nextScheduledDate).apply();
            MmfLogger.debug(TAG + " Scheduling next atlas device alarm in 24 hours");
        } else if (nextScheduledDate <= now) {
            // Scheduled date has passed; schedule from now.
            if (failed) {
                nextScheduledDate = now + TWO_HOURS;
                MmfLogger.debug(TAG + " Scheduling next atlas device alarm in 2 hours");
            } else {
                nextScheduledDate = now + ONE_DAY;
                MmfLogger.debug(TAG + " Scheduling next atlas device alarm in 24 hours");
            }

            getPreferences().edit().putLong(PREF_IMPORT_SCHEDULED_DATE, nextScheduledDate).apply();
        }

        // The alarm is re-set on every call. Because the PendingIntent uses the same request code
        // and an equal intent each time, a new set replaces the earlier alarm rather than adding
        // another one.
        AlarmManager alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, createImportIntent(getApplicationContext()), 0);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, nextScheduledDate, pendingIntent);
    }

    /**
     * Success stores the current time as the new last-import mark and reschedules. Failure
     * reschedules with the shorter retry interval.
     */
    private void finishImportWorkouts(boolean success) {
        if (success) {
            getPreferences().edit().putLong(PREF_LAST_IMPORT_SUCCESS_DATE, System.currentTimeMillis()).apply();
            scheduleAlarm(false);
            eventBus.postAsync(new DeviceSyncSuccessEvent());
        } else {
            scheduleAlarm(true);
            eventBus.postAsync(new DeviceSyncFailEvent());
        }

        // Removing all callbacks cancels a pending timeout. Clearing importIntent last lets the
        // next import action start a new import.
        handler.removeCallbacksAndMessages(null);
        eventBus.unregisterAsync(this);
        AtlasWorkoutImportBroadcastReceiver.completeWakefulIntent(importIntent);
        importIntent = null;
    }

    /**
     * Returns the first of the user's gear whose non-null serial number equals serialNumber, or
     * null when none matches. A UaException from the fetch propagates to the caller.
     */
    private UserGear fetchUserGear(String serialNumber) throws UaException {
        Utils.assertBackgroundThread();

        // Find the user's gear matching the device serial number.
        UserGearListRef gearRef = UserGearListRef.getBuilder().setUser(userManager.getCurrentUserRef()).build();
        EntityList<UserGear> gearEntityList = gearManager.fetchUserGear(gearRef);
        for (UserGear gear : gearEntityList.getAll()) {
            if (gear.getSerialNumber() != null && gear.getSerialNumber().equals(serialNumber)) {
                return gear;
            }
        }
        return null;
    }

    /**
     * onExecute handles a UaException by passing it to the exception handler. Whatever onExecute
     * does, onFinally ends the import through finishImportWorkouts(true) and clears the task
     * field.
     */
    private class MySaveDeviceWorkoutsTask extends ExecutorTask<Void, Void, Void> {
        private List<AtlasWorkout> atlasWorkouts;
        private String serialNumber;

        public MySaveDeviceWorkoutsTask(String serialNumber, List<AtlasWorkout> atlasWorkouts) {
            this.atlasWorkouts = atlasWorkouts;
            this.serialNumber = serialNumber;
        }

        @Override
        protected Void onExecute(Void... params) {
            try {
                UserGear userGear = fetchUserGear(serialNumber);
                if (userGear != null) {
                    saveWorkouts(atlasWorkouts, userGear);
                } else {
                    MmfLogger.error(TAG + " could not fetch usergear for workoutfile.");
                }
            } catch (UaException e) {
                uaExceptionHandler.handleException("Failed to sync atlas workouts", e);
            }

            return null;
        }

        @Override
        protected void onFinally() {
            finishImportWorkouts(true);
            saveDeviceWorkoutsTask = null;
        }
    }

    /**
     * This runnable is posted when an import starts. If it runs, it ends the import as a failure
     * and records a "Sync Error" analytics event.
     */
    private class MyConnectTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            finishImportWorkouts(false);
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Sync Error", "Connection timeout", this.getClass().getName());
        }
    }
}
