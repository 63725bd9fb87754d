/*
 * Turns commands from a connected remote into calls on the phone's recording objects, and sends
 * the phone's settings and finished-workout totals back over the event bus. After init registers
 * the listeners, a saving notice from the pending-workout consumer loads the not-ready pending
 * workout into mPendingWorkout and mWorkoutInfo. The save, discard and totals paths later convert,
 * report and store those two shared fields. Start, stop, pause and resume go straight to the
 * record manager, the timer or the studio. A counter of connected remotes answers whether a watch
 * is connected.
 */
package com.velvadex.android.remote;

import android.content.Context;
import android.content.Intent;

import com.velvadex.android.activity.appupdate.AppUpdate;
import com.velvadex.android.activity.format.ActionToVerbFormat;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer;
import com.velvadex.android.dataconsumer.consumers.PendingWorkoutDataListener;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.remote.events.remote.SendToRemoteConfigEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteStopEvent;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.sensor.gps.GpsStatusData;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.studio.config.StudioDataListener;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;
import com.ua.zenvenix.workout.Workout;

import io.uacf.studio.StudioManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.DataLoadCallback;
import unnamed.DispatcherProvider;
import unnamed.PlaybackGpsStatus;
import unnamed.UserManager2;

/**
 * Dependencies arrive by field injection after the empty constructor has run, so the constructor
 * and field initializers must not use any of them.
 */
@Singleton
public class RemoteManager extends StudioDataListener {

    @Inject
    WorkoutConverter workoutConverter;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    ActionToVerbFormat actionToVerbFormat;

    @Inject
    WorkoutNameFormat workoutNameFormat;

    @Inject
    RouteNameFormat routeNameFormat;

    @Inject
    RecordStatsStorage recordStatsStorage;

    @Inject
    RecordSettingsStorage recordSettingsStorage;

    @Inject
    UserManager2 userManager;

    @Inject
    Context context;

    @Inject
    HwSensorController hwSensorController;

    @Inject
    PendingWorkoutManager pendingWorkoutManager;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    RecordAnalyticsManager recordAnalyticsManager;

    @Inject
    RecordTimer recordTimer;

    @Inject
    RecordManager recordManager;

    @Inject
    StudioManager studioManager;

    @Inject
    StudioDataConsumer studioDataConsumer;

    @Inject
    DispatcherProvider dispatcherProvider;

    @Inject
    SensorDataEmitter sensorDataEmitter;

    @Inject
    RecordEmitter recordEmitter;

    @Inject
    SelectedGearManager selectedGearManager;

    @Inject
    PendingWorkoutConsumer pendingWorkoutConsumer;

    @Inject
    EventBus eventBus;

    /**
     * Set only by MyNotReadyPendingWorkoutCallback. Both stay null until a load delivers a pending
     * workout, and a later null load leaves the previous values in place.
     */
    private WorkoutInfo mWorkoutInfo;
    private PendingWorkout mPendingWorkout;
    /**
     * Created lazily in registerEventHandlers and reused for every load that the saving notice
     * starts.
     */
    private MyNotReadyPendingWorkoutCallback mMyIncompletePendingSaveCallback;

    private boolean initialized = false;
    /**
     * Connections minus disconnections, as reported by remotes; isWatchConnected reads it.
     */
    private int numberOfRemoteDevices = 0;


    @Inject
    public RemoteManager() {
    }

    /**
     * Only the first call registers; later calls stop at the flag check. The flag guards init
     * alone, so calling registerEventHandlers directly calls register again.
     */
    public void init() {
        MmfLogger.debug(RemoteManager.class, "init()");
        // prevent double initialization, just get out if already initialized
        if (initialized) {
            return;
        }
        initialized = true;
        registerEventHandlers();
    }

    /**
     * Calls startRecording when the studio is already prepared. Otherwise it goes through
     * prepareRecordAndStart, so a remote start does not depend on startRecordingService having
     * been called first.
     */
    private void startRecording() {
        if (!recordManager.isStudioPrepared()) {
            MmfLogger.info(RemoteManager.class, "Studio is not yet prepared -- preparing studio and starting now");
            recordManager.prepareRecordAndStart();
        } else {
            recordManager.startRecording();
        }
    }

    /**
     * This is an inner, non-static class, so every instance writes the outer manager's
     * mPendingWorkout and mWorkoutInfo. The fresh instances made in updateAllData therefore update
     * the same shared fields.
     */
    public class MyNotReadyPendingWorkoutCallback implements DataLoadCallback<PendingWorkout> {

        @Override
        public void onDataReceived(PendingWorkout loaded) {

            // A null result only logs, and any earlier pending workout and info stay untouched.
            if (loaded != null) {
                mPendingWorkout = loaded;
                // mWorkoutInfo can still be null here when the loaded workout carries none, which
                // is why the save, discard and totals paths check it separately.
                mWorkoutInfo = loaded.getWorkoutInfo();
            } else {
                MmfLogger.warn(MyNotReadyPendingWorkoutCallback.class, "RecordFinishFragment did not find any incomplete PendingSave");
            }
        }

        @Override
        public void onDataError(int code) {
            MmfLogger.error(MyNotReadyPendingWorkoutCallback.class, "MyIncompletePendingSaveCallback Failed to load. code=" + code);
        }
    }

    /**
     * The callback is created before the listener is registered, because onSavingPendingWorkout
     * passes mMyIncompletePendingSaveCallback to the load and would otherwise pass null.
     */
    public void registerEventHandlers() {
        studioDataConsumer.register(this);

        if (mMyIncompletePendingSaveCallback == null) {
            mMyIncompletePendingSaveCallback = new MyNotReadyPendingWorkoutCallback();
        }

        pendingWorkoutConsumer.register(pendingWorkoutDataListener);
        pendingWorkoutConsumer.initialize();
    }

    /**
     * Built at construction, before injection. That works because pendingWorkoutManager and the
     * callback are read only when the notice arrives.
     */
    private PendingWorkoutDataListener pendingWorkoutDataListener = new PendingWorkoutDataListener() {
        @Override
        public void onSavingPendingWorkout() {
            pendingWorkoutManager.getNotReadyPendingWorkout(mMyIncompletePendingSaveCallback);
        }
    };

    /**
     * Two connects and one disconnect leave a count of 1, which gives true; it turns false once
     * disconnects catch up with connects.
     */
    public boolean isWatchConnected() {
        return numberOfRemoteDevices > 0;
    }

    public void remoteDeviceConnected() {
        numberOfRemoteDevices++;
    }

    public void remoteDeviceDisconnected() {
        numberOfRemoteDevices--;
    }


    public void startRecordingService() {
        MmfLogger.debug(RemoteManager.class, "startWorkoutService");
        recordManager.prepareRecord();
    }

    /**
     * Both remote start commands take the same startRecording path; this one adds no GPS check of
     * its own.
     */
    public void remoteStartWithOrWithoutGps() {
        MmfLogger.debug(RemoteManager.class, "remoteStartWithOrWithoutGps");
        startRecording();
    }

    public void remoteStartedWorkout() {
        MmfLogger.debug(RemoteManager.class, "remoteStartedWorkout");
        startRecording();
    }

    public void remoteStoppedWorkout() {
        MmfLogger.debug(RemoteManager.class, "remoteStoppedWorkout");
        recordManager.stopRecording();
    }

    /**
     * An auto-pause is undone through the timer's autoPauseOverride. Any other pause is undone
     * through the studio's resumeByUser.
     */
    public void remoteResumedWorkout() {
        MmfLogger.debug(RemoteManager.class, "remoteResumedWorkout");
        if(recordTimer.isPausedByAutoPaused()) {
            recordTimer.autoPauseOverride();
        } else {
            studioManager.resumeByUser();
        }
    }

    public void remotePausedWorkout() {
        MmfLogger.debug(RemoteManager.class, "remotePausedWorkout");
        studioManager.pauseByUser();
    }

    /**
     * Analytics run only when both the pending workout and its info are loaded, since the
     * converter takes both.
     */
    public void remoteDiscardedWorkout() {
        MmfLogger.debug(RemoteManager.class, "remoteDiscardedWorkout");
        if (mPendingWorkout != null) {
            if (mWorkoutInfo != null) {

                Workout workout = workoutConverter.toUaSdkWorkout(mWorkoutInfo, mPendingWorkout, mWorkoutInfo.getTimeSeries());

                String activeGearAddress = selectedGearManager.getSelectedGearDeviceAddress();
                String atlasState = deviceManagerWrapper.getAtlasState(activeGearAddress);

                recordAnalyticsManager.trackWorkoutDiscarded(workout, mPendingWorkout, this.getClass().getName(), atlasState, ((UserManagerImpl) userManager).getCurrentUser());
            }
        }
        // The delete and the discard event run in every case, including when no pending workout
        // has loaded and mPendingWorkout is null.
        pendingWorkoutManager.deletePendingWorkout(mPendingWorkout, null);

        recordEmitter.sendDiscardEvent();
    }

    /**
     * The name, the default-name flag and the route name are set before conversion so that the
     * tracked workout and the stored one carry the same names. Analytics need both objects, and
     * marking ready and storing need the pending workout, so nothing is stored or reported if no
     * pending workout has loaded.
     */
    public void remoteSavedWorkout() {
        MmfLogger.debug(RemoteManager.class, "remoteSavedWorkout");

        if (mPendingWorkout != null) {
            if (mWorkoutInfo != null) {
                mWorkoutInfo.setName(workoutNameFormat.getLocalizedWorkoutName(mWorkoutInfo));
                mWorkoutInfo.setDefaultName(true);
                mWorkoutInfo.setRouteName(routeNameFormat.getNamePresentTense(mWorkoutInfo));
                Workout workout = workoutConverter.toUaSdkWorkout(mWorkoutInfo, mPendingWorkout, mWorkoutInfo.getTimeSeries());

                String activeGearAddress = selectedGearManager.getSelectedGearDeviceAddress();
                String atlasState = deviceManagerWrapper.getAtlasState(activeGearAddress);
                boolean isSelectedDevice = false;
                recordAnalyticsManager.trackWorkoutSaved(
                        workout,
                        mPendingWorkout,
                        false,
                        this.getClass().getName(),
                        atlasState,
                        ((UserManagerImpl) userManager).getCurrentUser(),
                        isSelectedDevice);

            }
        }

        if (mPendingWorkout == null) {
            MmfLogger.warn(RemoteManager.class, "remoteSavedWorkout: no pending workout loaded");
            return;
        }
        // The workout is marked ready before it goes to createPendingWorkout, so the stored object
        // carries the flag. The saved event is sent after the store call.
        mPendingWorkout.setReady(true);
        pendingWorkoutManager.createPendingWorkout(mPendingWorkout, mWorkoutInfo, null);
        recordEmitter.sendRecordSavedEvent(true);
    }

    @Override
    public void updatePlaybackGpsStatus(PlaybackGpsStatus status) {
        GpsStatusData gpsStatusData = new GpsStatusData();

        gpsStatusData.setGrade(status.getGrade());
        gpsStatusData.setAccuracy(status.getAccuracy());
        gpsStatusData.setGpsFix(status.isGpsFixed());

        // isGpsEnabled returns a boxed value that may be null, and it is copied only when present,
        // so unboxing never meets null.
        if (status.isGpsEnabled() != null) {
            gpsStatusData.setGpsEnabled(status.isGpsEnabled());
        }
    }

    /**
     * A remote was told the phone's state: it gets the phone's settings next (units, calories when the user's weight
     * is known, heart rate when a heart rate sensor records, speed or pace for the selected activity once the phone has
     * loaded it).
     */
    public void onConfigured() {
        // A current user that is not a UserImpl is treated the same as no user.
        UserImpl user = userManager.getCurrentUser() instanceof UserImpl ? (UserImpl) userManager.getCurrentUser() : null;
        // Metric is the default: no user, or any system other than imperial, gives true; only an
        // imperial user gives false.
        boolean metric = user == null || user.getDisplayMeasurementSystem() != MeasurementSystem.IMPERIAL;
        // Calories are offered only when there is a user and that user's weight is known.
        boolean calculateCalories = user != null && user.getWeight() != null;
        boolean hasHeartRate = hwSensorController.isSensorActive(HwSensorEnum.HEART_RATE.getId())
                || hwSensorController.isSensorActive(HwSensorEnum.UA_HEARTRATE.getId());
        ActivityType activityType = activityTypeManagerHelper.getSavedRecordActivityTypeCache();
        // With no cached activity type, speed is false.
        boolean speed = activityType != null && activityTypeManagerHelper.shouldUseSpeed(activityType);
        eventBus.post(new SendToRemoteConfigEvent(metric, calculateCalories, hasHeartRate, speed));
    }

    /**
     * A remote found the phone after recording, with a workout to save or discard: it gets that workout's totals.
     */
    public void updateAllData() {
        // The result first goes through MyNotReadyPendingWorkoutCallback, so the shared fields
        // update exactly as on the saving path; the totals are then read from mWorkoutInfo.
        pendingWorkoutManager.getNotReadyPendingWorkout(new DataLoadCallback<PendingWorkout>() {
            @Override
            public void onDataReceived(PendingWorkout loaded) {
                new MyNotReadyPendingWorkoutCallback().onDataReceived(loaded);
                // A null load returns here even if fields from an earlier load remain set, so only
                // a fresh load sends totals.
                if (loaded == null || mWorkoutInfo == null) {
                    return;
                }
                Integer avgHr = mWorkoutInfo.getAvgHr();
                Integer calories = mWorkoutInfo.getCaloriesBurned();
                Double distance = mWorkoutInfo.getDistanceMeters();
                Integer seconds = mWorkoutInfo.getTimeTaken();
                Float avgSpeed = mWorkoutInfo.getAvgSpeed();
                // Missing numbers become zero. The heart-rate flag needs a positive average, while
                // the calories flag is true for any reported value, zero included. Time is sent in
                // milliseconds, so 95 seconds becomes 95000L.
                eventBus.post(new SendToRemoteStopEvent(avgHr != null && avgHr > 0, avgHr != null ? avgHr : 0,
                        distance != null ? distance : 0, calories != null, calories != null ? calories : 0,
                        seconds != null ? seconds * 1000L : 0L, avgSpeed != null ? avgSpeed : 0));
            }

            @Override
            public void onDataError(int code) {
                new MyNotReadyPendingWorkoutCallback().onDataError(code);
            }
        });
    }

    /**
     * A remote needs a newer phone app (at least requiredVersion, when it says): the update screen opens.
     */
    public void forceUpgrade(Integer requiredVersion) {
        // requiredVersion is only logged; the update screen opens whatever its value, null
        // included.
        MmfLogger.info(RemoteManager.class, "The remote needs the phone app's version " + requiredVersion);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context. Together with FLAG_ACTIVITY_CLEAR_TASK, the task's existing activities are
        // cleared before the update screen opens.
        Intent intent = new Intent(context, AppUpdate.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void setAnalyticsForWear() {
        recordAnalyticsManager.setFromWear();
    }

    /**
     * Returns null until a load has delivered a pending workout.
     */
    public PendingWorkout getPendingWorkout() {
        return mPendingWorkout;
    }

}
