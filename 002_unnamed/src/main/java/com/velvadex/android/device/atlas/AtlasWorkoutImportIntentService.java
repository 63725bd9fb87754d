/*
 * Runs queued Atlas workout imports as background work, using an intent action to choose what to
 * do. ACTION_IMPORT_WORKOUTS asks deviceManagerWrapper to import the workout file. If the count is
 * positive, a 20-minute timeout is armed on a Handler. The importIntent field marks an import in
 * progress, and later import requests are dropped until finishImportWorkouts clears it. Nothing
 * runs when no Atlas or Atlas V2 device is connected, or while a workout is being recorded.
 * ACTION_SCHEDULE, sent through the broadcast receiver, only stops the current work.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.core.app.JobIntentService;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.data.DeviceWrapper;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.sensor.HwSensorEnum;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.User;

import javax.inject.Inject;

import unnamed.AtlasWorkoutImportBaseService;
import unnamed.DispatcherProvider;
import com.ua.zenvenix.gear.GearManager;
import unnamed.Logger3;
import unnamed.UserManager2;

public class AtlasWorkoutImportIntentService extends AtlasWorkoutImportBaseService {

    /**
     * The action strings start with the fully qualified class name, for example
     * "<package>.AtlasWorkoutImportIntentService.ImportWorkouts", so they do not clash with other
     * apps' actions.
     */
    private static final String ACTION_IMPORT_WORKOUTS = AtlasWorkoutImportIntentService.class.getName() + ".ImportWorkouts";

    private static final String ACTION_SCHEDULE = AtlasWorkoutImportIntentService.class.getName() + ".ScheduleImport";
    /**
     * Handler() is bound to the Looper of the thread that constructs this service.
     * MyConnectTimeoutRunnable runs on that thread, not on the work thread.
     */
    private Handler handler = new Handler();
    @Inject AnalyticsManager analytics;
    @Inject UserManager2 userManager;
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject WorkoutDataSource workoutDataSource;
    @Inject PendingWorkoutManager pendingWorkoutManager;
    @Inject DeviceSyncNotificationManager deviceSyncNotificationManager;
    @Inject MmfSystemTime mmfSystemTime;
    @Inject RecordStatsStorage recordStatsStorage;
    @Inject UaExceptionHandler uaExceptionHandler;
    @Inject RecordTimer recordTimer;
    @Inject WorkoutNameFormat workoutNameFormat;
    @Inject WorkoutConverter workoutConverter;
    @Inject DispatcherProvider dispatcherProvider;
    @Inject GearManager gearManager;
    /**
     * Non-null while an import is in progress. Only finishImportWorkouts sets it back to null.
     */
    private Intent importIntent;

    /**
     * Targets the broadcast receiver, not the service. The receiver then enqueues the intent, and
     * onHandleWork stops at once for ACTION_SCHEDULE.
     */
    public static Intent createScheduleIntent(Context context) {
        Intent intent = new Intent(context, AtlasWorkoutImportBroadcastReceiver.class);
        intent.setAction(ACTION_SCHEDULE);
        return intent;
    }

    /**
     * JobIntentService expects one job id for each service class, so every enqueue uses the same
     * id, 1001.
     */
    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(
            context,
            AtlasWorkoutImportIntentService.class,
            /* jobId= */
            1001,
            work
        );
    }

    private SharedPreferences getPreferences() {
        return getPreferences(userManager.getCurrentUserRef(), getApplicationContext());
    }

    /**
     * When saveDeviceAddress is true, the address of the device with this serial number is stored
     * in the per-user preferences. Then the timeout is cancelled, the work is stopped, and the
     * in-progress flag is cleared.
     */
    private void finishImportWorkouts(boolean saveDeviceAddress, String serialNumber) {
        if (saveDeviceAddress) {
            DeviceWrapper lastInstalledDevice = deviceManagerWrapper.getDeviceBySerialNumber(serialNumber);
            getPreferences().edit()
                .putString("lastSyncedDeviceAddress", lastInstalledDevice.getDeviceAddress())
                .apply();
        }
        // The null token removes every pending callback, including the armed
        // MyConnectTimeoutRunnable, so the timeout cannot fire after the import has finished.
        handler.removeCallbacksAndMessages(null);
        onStopCurrentWork();
        // Cleared last, so that a new ACTION_IMPORT_WORKOUTS is only accepted once this import has
        // been fully torn down.
        importIntent = null;
    }

    /**
     * The preference file is named "atlasImportService" plus the user id, so each user has
     * separate settings. A null userRef gives just "atlasImportService".
     */
    public static SharedPreferences getPreferences(EntityRef<User> userRef, Context context) {
        return context.getSharedPreferences("atlasImportService" + (userRef != null ? userRef.getId() : ""),
            Context.MODE_PRIVATE);
    }

    private int readWorkoutsFile() {
        return deviceManagerWrapper.importWorkoutFile();
    }

    @Override
    public void onHandleWork(Intent intent) {
        // && binds tighter than ||, so this stops when neither ATLAS nor ATLAS_V2 is connected, or
        // when a recording is running. For example, ATLAS_V2 connected and not recording goes on.
        if (!deviceManagerWrapper.isConnected(HwSensorEnum.ATLAS) && !deviceManagerWrapper.isConnected(HwSensorEnum.ATLAS_V2) || recordTimer.isRecordingWorkout()) {
            onStopCurrentWork();
            return;
        }

        String action = intent.getAction();
        if (ACTION_IMPORT_WORKOUTS.equals(action)) {
            // A second import request that arrives before finishImportWorkouts runs is dropped
            // rather than queued.
            if (importIntent != null) {
                // An import is already in progress; don't start another one.
                onStopCurrentWork();
                return;
            }

            // Set before the file read, so the import counts as in progress even while
            // readWorkoutsFile is still running.
            importIntent = intent;
            int workoutListSize = readWorkoutsFile();
            if (workoutListSize > 0) {
                // 1200000 ms is 20 minutes. If nothing finishes the import first, the runnable
                // ends it through finishImportWorkouts(false, null).
                handler.postDelayed(new MyConnectTimeoutRunnable(), 1200000);
            } else {
                Logger3.debug("Failed to sync Atlas workouts. No devices connected.");

                finishImportWorkouts(false, null);
                return;
            }
        } else if (ACTION_SCHEDULE.equals(action)) {
            onStopCurrentWork();
            return;
        }
    }

    /**
     * An inner class, so it keeps a reference to this service until the Handler either runs it or
     * removes it.
     */
    public class MyConnectTimeoutRunnable implements Runnable {

        @Override
        public void run() {
            Logger3.debug("Failed to sync Atlas workouts. AtlasWorkoutImportIntentService timeout reached.");
            finishImportWorkoutsAfterTimeout(AtlasWorkoutImportIntentService.this);
        }
    }

    /**
     * A static entry that the timeout runnable uses. It always finishes without saving the device
     * address.
     */
    public static void finishImportWorkoutsAfterTimeout(AtlasWorkoutImportIntentService atlasWorkoutImportIntentService) {
        atlasWorkoutImportIntentService.finishImportWorkouts(false, null);
    }
}
