/*
 * Drives Atlas v1 workouts over BLE: it starts and stops workouts, reads the workout and
 * auto-start states, toggles auto-start through the setup characteristic, and downloads workout
 * data. Most calls are a single write or read whose result is posted to callbackExecutor. The
 * download is stateful: readWorkouts stores the caller's callback and AtlasWorkoutData in fields,
 * subscribes to ATLAS_FILE_NOTIFY, and then writes a file selector to ATLAS_WORKOUT_FILE. The
 * shared fileTransferNotificationCallback then feeds each notification packet to processPacket
 * until the data reports it is finished. cleanup resets those fields so another download can
 * begin.
 */
package com.ua.qualevel.feature.workout;

import androidx.annotation.NonNull;

import com.ua.qualevel.core.AtlasConnection;
import com.ua.qualevel.core.BleException;
import com.ua.qualevel.core.feature.filetransfer.exception.FileTransferException;
import com.ua.qualevel.core.feature.testmode.settings.AtlasSetupData;
import com.ua.qualevel.core.feature.workout.AtlasAutoStartState;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutFeature;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutUnit;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutVisitor;
import com.ua.qualevel.core.feature.workout.callbacks.AtlasWorkoutCallback;
import com.ua.qualevel.core.feature.workout.callbacks.AtlasWorkoutStateCallback;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceReadSource;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleNotificationOperation;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;
import com.ua.logging.tags.UaLogTags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Per-download state lives in instance fields, so one instance runs at most one readWorkouts
 * transfer at a time; all other operations are stateless and may overlap.
 */
public class AtlasV1WorkoutFeature implements AtlasWorkoutFeature {

    private static final String TAG = "AtlasV1WorkoutFeature";
    private AtlasConnection connection;
    private AtlasWorkoutCallback atlasWorkoutCallback;

    /**
     * Accumulates notification packets for the current download; it is null whenever no download
     * is in progress.
     */
    private AtlasWorkoutData atlasWorkoutData;
    private Executor callbackExecutor;
    /**
     * Set true by readWorkouts and cleared only by cleanup, which always runs on callbackExecutor
     * after the final callback.
     */
    private boolean downloading;
    /**
     * Built by getRequiredUuids during class initialisation; all three characteristics must be
     * present for create to succeed.
     */
    private static final List<UUID> REQUIRED_UUIDS = getRequiredUuids();

    public AtlasV1WorkoutFeature(AtlasConnection connection, Executor callbackExecutor) {
        this.connection = connection;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Resets all per-download state. It runs after onComplete returns, so a readWorkouts call made
     * from inside onComplete still sees downloading as true and is rejected.
     */
    private void cleanup() {
        atlasWorkoutCallback = null;
        atlasWorkoutData = null;
        downloading = false;
    }

    /**
     * Returns null if any one of ATLAS_WORKOUT_STATE, ATLAS_WORKOUT_FILE or ATLAS_FILE_NOTIFY is
     * missing from supportedCharUuids.
     */
    public static AtlasV1WorkoutFeature create(AtlasConnection connection, Executor callbackExecutor, Set<UUID> supportedCharUuids) {
        if (supportedCharUuids.containsAll(REQUIRED_UUIDS)) {
            return new AtlasV1WorkoutFeature(connection, callbackExecutor);
        }
        return null;
    }

    @Override
    public List<UUID> getRequiredCharacteristicUuids() {
        // Returns the same list instance on every call.
        return REQUIRED_UUIDS;
    }

    /**
     * Both enable and disable pass the same fileTransferNotificationCallback instance, so status
     * and data for either action arrive at the handlers defined below.
     */
    private void enableWorkoutTransferNotification() {
        BleNotificationOperation enableNotifyAction = BleNotificationOperation.createAction(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY.uuid, true, fileTransferNotificationCallback);
        connection.sendBleAction(enableNotifyAction);
    }

    private void disableWorkoutTransferNotification() {
        BleNotificationOperation disableNotifyAction = BleNotificationOperation.createAction(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY.uuid, false, fileTransferNotificationCallback);
        connection.sendBleAction(disableNotifyAction);

    }

    /**
     * Always fails at once through onComplete on the caller's thread, not on callbackExecutor,
     * without sending any BLE action; date and visitor are ignored.
     */
    @Override
    public void readWorkoutsSinceDate(Date date, AtlasWorkoutVisitor visitor, @NonNull AtlasWorkoutCallback callback) {
        callback.onComplete(new Exception(TAG + "- readWorkoutsSinceDate: v1 should use readWorkouts(AtlasWorkoutData workoutData, AtlasWorkoutCallback callback)"));
    }

    /**
     * Starts the stateful download. Completion or failure is reported once through
     * callback.onComplete, from the write callback below or from fileTransferNotificationCallback.
     */
    public void readWorkouts(final AtlasWorkoutData workoutData, @NonNull final AtlasWorkoutCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- readWorkoutsSinceDate: callback was null");
        }

        // A second call while a download is running gets an immediate FileTransferException on the
        // caller's thread, and the state of the running download is left untouched.
        if (downloading) {
            callback.onComplete(new FileTransferException(TAG + "- readWorkouts: download in progress"));
            return;
        }

        // The state must be stored before any action is sent, because notification packets are
        // routed to these fields rather than to local variables.
        this.atlasWorkoutCallback = callback;
        this.atlasWorkoutData = workoutData;
        this.downloading = true;

        // The single byte written to ATLAS_WORKOUT_FILE to select the transfer; the download data
        // itself arrives only through ATLAS_FILE_NOTIFY changes.
        byte[] value = {0x05};
        // step 1: enable notify
        enableWorkoutTransferNotification();

        // step 2: write the file transfer characteristic
        BleWriteOperation fileSelection = BleWriteOperation.createAction(AtlasCharacteristicSpec.ATLAS_WORKOUT_FILE.uuid, value, new BleConnectionCallback() {
            @Override
            public void onWrite(UUID uuid, byte[] value, final int status) {
                // A successful write produces no callback here; success is reported later, when
                // the notification handler sees the data finish.
                if (AtlasCharacteristicSpec.ATLAS_WORKOUT_FILE.uuid.equals(uuid)) {
                    if (status != 0) {

                        /*
                        * Disable notification, and exit
                        */

                        disableWorkoutTransferNotification();


                        // The failure is reported before cleanup, so atlasWorkoutCallback and
                        // downloading stay set until the caller has been notified.
                        callbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onComplete(new FileTransferException(TAG + "- readWorkoutsSinceDate: failed with status " + status));
                                cleanup();
                            }
                        });
                    }
                }
            }
        });
        connection.sendBleAction(fileSelection);
    }

    /**
     * Instance field shared by both notification actions. It reads the download fields on the BLE
     * callback thread, while cleanup clears them on callbackExecutor.
     */
    private BleConnectionCallback fileTransferNotificationCallback = new BleConnectionCallback() {
        @Override
        public void onChanged(UUID uuid, byte[] value) {
            if (AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY.uuid.equals(uuid)) {
                // A notification that arrives after cleanup, or with a null workoutData passed to
                // readWorkouts, is logged and dropped.
                if (atlasWorkoutCallback == null || atlasWorkoutData == null) {
                    DeviceLog.warn(TAG + "- readWorkoutsSinceDate: returned data but callback was null");
                    return;
                }

                // Each packet is passed to processPacket in arrival order; isFinished then decides
                // whether the transfer is complete.
                atlasWorkoutData.processPacket(value);

                if (atlasWorkoutData.isFinished()) {
                    disableWorkoutTransferNotification();
                    // The callback is captured and its field nulled at once, so a packet arriving
                    // before cleanup runs hits the null guard and cannot trigger a second
                    // completion.
                    final AtlasWorkoutCallback finishedCallback = atlasWorkoutCallback;
                    atlasWorkoutCallback = null;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {

                            finishedCallback.onComplete(null);

                            cleanup();
                        }
                    });
                }
            }
        }

        @Override
        public void onWrite(UUID uuid, byte[] value, final int status) {
            // Reached when the enable or disable notification action reports a status. A non-zero
            // status fails the active download, or is only logged when no callback is stored, for
            // example after a disable that follows completion.
            if (status != 0) {
                if (atlasWorkoutCallback == null) {
                    DeviceLog.error(Arrays.asList(UaLogTags.ATLASV1, UaLogTags.BLUETOOTH), TAG, "readWorkoutsSinceDate failed with status: " + status);
                    return;

                }

                final AtlasWorkoutCallback failedCallback = atlasWorkoutCallback;
                atlasWorkoutCallback = null;
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        failedCallback.onComplete(new Exception("readWorkoutsSinceDate failed with status: " + status));
                        cleanup();
                    }
                });
            }
        }
    };

    /**
     * Sends nothing and reports success at once on the caller's thread; visitor is never used.
     */
    @Override
    public void readInProgressWorkout(@NonNull AtlasWorkoutVisitor visitor, @NonNull AtlasWorkoutCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- readInProgressWorkout: callback was null");
        }

        callback.onComplete(null);
    }

    /**
     * Writes a one-byte unit code to ATLAS_WORKOUT_STATE and reports the write status through
     * callback.onComplete on callbackExecutor.
     */
    @Override
    public void startWorkout(AtlasWorkoutUnit workoutUnit, @NonNull final AtlasWorkoutCallback callback) {

        if (workoutUnit == null) {
            throw new IllegalArgumentException(TAG + "- startWorkout: unit was null");
        }

        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- startWorkout: callback was null");
        }

        // TODO: move this overlapping code into util
        byte unit = 2;
        // MILE maps to 1 and every other unit maps to 2; for example, a MILE request sends {1}.
        if (workoutUnit.equals(AtlasWorkoutUnit.MILE)) {
            unit = 1;
        }

        byte[] value = {unit};

        BleWriteOperation startWorkoutAction = BleWriteOperation.createAction(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid, value, new BleConnectionCallback() {
            @Override
            public void onWrite(UUID uuid, byte[] value, final int status) {
                if (AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid.equals(uuid)) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (status != 0) {
                                callback.onComplete(new BleException(TAG + "- startWorkout: write failed with status " + status));
                            } else {
                                callback.onComplete(null);
                            }
                        }
                    });
                }
            }
        });
        connection.sendBleAction(startWorkoutAction);
    }

    @Override
    public void startAutoStartWorkout(AtlasWorkoutUnit workoutUnit, @NonNull AtlasWorkoutCallback callback) {
        // Uses the same write as startWorkout, so the auto-start variant sends an identical byte.
        startWorkout(workoutUnit, callback);
    }

    /**
     * Writes {0x00} to ATLAS_WORKOUT_STATE; the outcome is reported exactly as in startWorkout,
     * including the startWorkout text in its messages.
     */
    @Override
    public void stopWorkout(@NonNull AtlasWorkoutCallback callback) {

        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- startWorkout: callback was null");
        }

        byte[] value = {0x00};

        BleWriteOperation stopWorkoutAction = BleWriteOperation.createAction(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid, value, new BleConnectionCallback() {
            @Override
            public void onWrite(UUID uuid, byte[] value, final int status) {
                if (AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid.equals(uuid)) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (status != 0) {
                                callback.onComplete(new BleException(TAG + "- startWorkout: write failed with status " + status));
                            } else {
                                callback.onComplete(null);
                            }
                        }
                    });
                }
            }
        });
        connection.sendBleAction(stopWorkoutAction);
    }

    /**
     * Reads ATLAS_WORKOUT_STATE once and derives both the workout state and the auto-start state
     * from the same bytes.
     */
    @Override
    public void readWorkoutStates(@NonNull final AtlasWorkoutStateCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- readWorkoutStates: callback was null");
        }

        BleReadOperation readAction = BleReadOperation.createAction(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid, new BleConnectionCallback() {
            @Override
            public void onRead(UUID uuid, byte[] value, final int status, DeviceReadSource source) {
                if (AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid.equals(uuid)) {
                    // Both values are parsed before the status is checked. When the status is
                    // non-zero, they are discarded and the callback receives nulls with a
                    // BleException.
                    final AtlasWorkoutState workoutState = AtlasV1WorkoutUtil.getWorkoutState(value);
                    final AtlasAutoStartState autoStartState = AtlasV1WorkoutUtil.getAutoStartState(value);

                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (status != 0) {
                                callback.onWorkoutStateRead(null, null, new BleException("read workout states failed with status code " + status));
                            } else {
                                callback.onWorkoutStateRead(workoutState, autoStartState, null);
                            }
                        }
                    });
                }
            }
        });

        connection.sendBleAction(readAction);
    }

    /**
     * Writes a fresh AtlasSetupData to ATLAS_SETUP with only the auto-workout state set. unit is
     * read only when enable is true, so it may be null when disabling.
     */
    @Override
    public void enableAutoStartWorkout(boolean enable, AtlasWorkoutUnit unit, @NonNull final AtlasWorkoutCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- enableAutoStartWorkout: callback was null");
        }

        // The payload comes from a new AtlasSetupData rather than from the setup values read from
        // the device; whatever getRawData produces for its other fields is what gets written.
        AtlasSetupData setupData = new AtlasSetupData();
        if (enable) {
            // 0x01 enables auto-start in miles, 0x02 enables it in any other unit, and 0x00 turns
            // it off.
            if (unit.equals(AtlasWorkoutUnit.MILE)) {
                setupData.setAutoWorkoutState(0x01);
            } else {
                setupData.setAutoWorkoutState(0x02);
            }
        } else {
            setupData.setAutoWorkoutState(0x00);
        }

        BleWriteOperation writeAction = BleWriteOperation.createAction(AtlasCharacteristicSpec.ATLAS_SETUP.uuid, setupData.getRawData(), new BleConnectionCallback() {
            @Override
            public void onWrite(UUID uuid, byte[] value, final int status) {
                if (AtlasCharacteristicSpec.ATLAS_SETUP.uuid.equals(uuid)) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (status != 0) {
                                callback.onComplete(new BleException(TAG + "- enableAutoStartWorkout: failed with status " + status));
                            } else {
                                callback.onComplete(null);
                            }
                        }
                    });
                }
            }
        });

        connection.sendBleAction(writeAction);

    }

    /**
     * Builds the mutable list stored in REQUIRED_UUIDS, holding the three characteristics that
     * create checks.
     */
    private static List<UUID> getRequiredUuids() {
        List<UUID> requiredUuidsList = new ArrayList<>();
        requiredUuidsList.add(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid);
        requiredUuidsList.add(AtlasCharacteristicSpec.ATLAS_WORKOUT_FILE.uuid);
        requiredUuidsList.add(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY.uuid);
        return requiredUuidsList;
    }
}
