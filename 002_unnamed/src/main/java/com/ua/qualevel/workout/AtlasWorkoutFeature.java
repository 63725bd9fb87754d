/*
 * Lets a caller read and write a device's workout state over BLE and download workout records
 * through a separate file-download feature. Reads and writes go out as BleAction objects on
 * mConnection. Their results, like the state-change notifications arriving through getCallback,
 * are handed to callers on mCallbackExecutor. A download runs in order: requestWorkoutData creates
 * currentWorkouts, saves requestedDatetime and switches on notifications on the given
 * AtlasDeviceInfoFeature. Each notified packet is then fed to currentWorkouts, and once it reports
 * finished, notifications are switched off and the filtered workouts go to the registered
 * notification callback. A non-null fileDownloadFeature marks a download in progress and blocks a
 * second request.
 */
package com.ua.qualevel.workout;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.deviceinfo.AtlasBleUtil;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnection;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.FeatureNotSupportedException;

import java.util.UUID;
import java.util.concurrent.Executor;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AtlasWorkoutFeature extends BleFeature<AtlasWorkoutNotificationCallback> {

    private final static String TAG = AtlasWorkoutFeature.class.getSimpleName();

    /**
     * Packet accumulator for the download in progress; null when none is running, in which case
     * incoming file packets are logged and dropped.
     */
    private AtlasWorkoutData currentWorkouts;

    /**
     * Receives state-change notifications and finished downloads; it is read inside each posted
     * runnable, so unregistering before the runnable runs drops that event with a log line.
     */
    private AtlasWorkoutNotificationCallback mCallback;

    /**
     * Set only by a request that is not refused, so it belongs to the request that started the
     * current download.
     */
    private int requestedDatetime;
    /**
     * Non-null from enableFileDownload until disableFileDownload; requestWorkoutData treats a
     * non-null value as a download in progress and refuses.
     */
    private AtlasDeviceInfoFeature fileDownloadFeature;

    public AtlasWorkoutFeature(BluetoothGattService service, BleConnection connection, Executor callbackExecutor) {
        super(service, connection, callbackExecutor);
    }

    @Override
    public BleConnectionCallback getCallback() {
        // Returns a new callback on each call; enableFileDownload installs one on the file
        // feature, so file packets reach the first branch below through that feature.
        return new BleConnectionCallback() {

            @Override
            public void onChanged(final UUID characteristicUUID, final byte[] rawData) {
                super.onChanged(characteristicUUID, rawData);

                //read callback for file download status
                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY, characteristicUUID)) {

                    if (currentWorkouts == null) {
                        DeviceLog.error("Trying to process packet on null workout object");
                        return;
                    }

                    // Each packet is appended to the download's buffer; how packets are ordered or
                    // counted is left to AtlasWorkoutData.
                    currentWorkouts.processPacket(rawData);

                    if (currentWorkouts.isFinished()) {
                        // Notifications are turned off first, which also clears
                        // fileDownloadFeature so the next requestWorkoutData call is accepted.
                        disableFileDownload(fileDownloadFeature);

                        // Filters with the datetime saved when the request started; the result is
                        // posted asynchronously, and a null array is only logged.
                        final AtlasWorkout[] workouts = currentWorkouts.getWorkoutsFromDate(requestedDatetime);
                        postWorkoutData(workouts);

                        // Cleared after completion so any late packet hits the null check above
                        // instead of a finished buffer.
                        currentWorkouts = null;
                    }
                }

                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE, characteristicUUID)) {
                    // This branch does not depend on a download, so it runs for every matching
                    // change whether or not currentWorkouts exists.
                    final int state = AtlasWorkoutFeatureUtil.getWorkoutStateFromData(characteristicUUID, rawData);
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.onChangeWorkoutState(state);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onChangeWorkoutState");
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * A non-null argument registers it, null unregisters.
     */
    @Deprecated
    @Override
    public void setCallback(@Nullable AtlasWorkoutNotificationCallback callback) {
        if (callback != null) {
            registerCallback(callback);
        } else {
            unregisterCallback();
        }
    }

    @Override
    public void registerCallback(@NonNull AtlasWorkoutNotificationCallback atlasWorkoutNotificationCallback) {
        // A null argument is ignored, leaving any earlier callback in place; unregisterCallback is
        // the way to clear it.
        if (atlasWorkoutNotificationCallback != null) {
            mCallback = atlasWorkoutNotificationCallback;
        }
    }

    @Override
    public void unregisterCallback() {
        mCallback = null;
    }

    /**
     * Queues a read of the workout state characteristic; if the characteristic cannot be looked
     * up, the failure is only logged and the callback is never invoked.
     */
    public void readWorkoutState(final AtlasWorkoutReadStateCallback callback) {
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid);
        } catch (FeatureNotSupportedException ex) {
            DeviceLog.error("Unsupported Feature", ex);
        } catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }

        if (characteristic != null) {
            BleAction readFeature = BleAction.createReadAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(UUID characteristicUUID, byte[] data, int status) {
                    super.onRead(characteristicUUID, data, status);
                    // The read status is not checked here; the response is filtered by UUID and by
                    // whether the state byte parses.
                    sendReadWorkoutStateResponse(characteristicUUID, data, callback);
                }
            });
            mConnection.sendBleAction(readFeature);
        }
    }

    private void sendReadWorkoutStateResponse(UUID uuid, byte[] data, final AtlasWorkoutReadStateCallback callback) {
        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE, uuid)) {
            final int currentWorkoutState = AtlasWorkoutFeatureUtil.getWorkoutStateFromData(uuid, data);

            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // A state of -1 means the data was null or the UUID did not match, and in that
                    // case the caller gets no answer at all.
                    if (currentWorkoutState != -1) {
                        if (callback != null) {
                            callback.onReadWorkoutState(currentWorkoutState);
                        } else {
                            DeviceLog.error("Callback is null, cannot send ReadWorkoutState Response");
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes a new workout state as a single byte and reports the written value back once the
     * write succeeds.
     */
    public void updateWorkoutState(final AtlasWorkoutUpdateStateCallback callback, int newState) {
        // Only 0, 1, 2 and 4 pass; for example 3 or 5 return at once without logging or calling
        // back.
        if (newState < 0 || newState > 0x04 || newState == 0x03) {
            //Error, invalid state
            return;
        }

        DeviceLog.info("%s/Set workout state  UUID:", TAG, AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid);

        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE.uuid);
        } catch (FeatureNotSupportedException e) {
            DeviceLog.error("Unsupported Feature", e);
        } catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }

        if (characteristic != null) {

            final byte[] data = new byte[1];
            // The state is at most 4, so it fits the byte unchanged; e.g. 2 is written as 0x02.
            data[0] = (byte) (newState & 0xFF);
            characteristic.setValue(data);

            final BleAction writeWorkoutState = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID characteristicUUID, byte[] data, int status) {
                    super.onWrite(characteristicUUID, data, status);

                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_WORKOUT_STATE, characteristicUUID)) {

                        // The reported state is the low nibble of the data passed to onWrite, so
                        // writing 4 reports 4.
                        final int workoutState = AtlasWorkoutFeatureUtil.getWorkoutStateFromData(characteristicUUID, data);

                        // Only status 0 is reported; any other status leaves the callback
                        // uncalled.
                        if (status == 0) {
                            mCallbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onWriteWorkoutState(workoutState);
                                    } else {
                                        DeviceLog.error("Callback is null, cannot notify of workout state.");
                                    }
                                }
                            });
                        }
                    }
                }
            });
            mConnection.sendBleAction(writeWorkoutState);
        }
    }

    /**
     * Starts a workout download: the write result reaches callback, while the downloaded workouts
     * arrive later through the registered notification callback, not this one.
     */
    public void requestWorkoutData(final int datetime, final AtlasDeviceInfoFeature fileFeature, final AtlasWorkoutRequestDataCallback callback) {
        if (fileFeature == null) {
            DeviceLog.error("Null File Feature");
            return;
        }

        if (fileDownloadFeature != null) {
            DeviceLog.error("File Download already in progress");
            return;
        }

        // Saved before the characteristic lookup; the finished download uses it to select
        // workouts.
        requestedDatetime = datetime;

        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_WORKOUT_FILE.uuid);
        } catch (FeatureNotSupportedException e) {
            DeviceLog.error("Unsupported Feature", e);
        } catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }

        if (characteristic != null) {
            final byte[] data = new byte[1];
            // The same byte value, 5, is both written to the workout file characteristic and used
            // as numberOfWorkouts to size the buffer.
            data[0] = (byte) 5;
            final int numberOfWorkouts = data[0];


            // Created before notifications are enabled, so a packet that arrives right away has a
            // buffer to go into.
            currentWorkouts = new AtlasWorkoutData(numberOfWorkouts);

            characteristic.setValue(data);

            // Enabled before the write is queued, so the download callback is in place before the
            // device is asked for data.
            enableFileDownload(fileFeature);

            final BleAction writeDateTime = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID characteristicUUID, byte[] data, int status) {
                    super.onWrite(characteristicUUID, data, status);

                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_WORKOUT_FILE, characteristicUUID)) {
                        if (status == 0) {
                            mCallbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onRequestWorkoutData();
                                    } else {
                                        DeviceLog.error("Callback is null, cannot notify for workout data");

                                    }
                                }
                            });
                        } else {
                            // On a failed write the download is torn down the same way a finished
                            // one is, freeing the guard so the request can be retried.
                            disableFileDownload(fileFeature);
                            currentWorkouts = null;
                            mCallbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onRequestWorkoutFailed(status);
                                    } else {
                                        DeviceLog.error("Callback is null, cannot notify for failure with status %d", status);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            mConnection.sendBleAction(writeDateTime);
        }

    }

    /**
     * Hands finished workouts to mCallback on the callback executor; a null array or a missing
     * callback is logged rather than raised.
     */
    private void postWorkoutData(final AtlasWorkout[] workoutData) {
        mCallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (workoutData != null) {
                    if (mCallback != null) {
                        mCallback.onReadWorkoutFile(workoutData);
                    } else {
                        DeviceLog.error("Callback is null, cannot notify for onReadWorkoutFile");
                    }
                } else {
                    DeviceLog.error("workoutdata is null, will not notify for onReadWorkoutFile");
                }
            }
        });
    }

    private void enableFileDownload(final AtlasDeviceInfoFeature fileFeature) {
        fileDownloadFeature = fileFeature;
        // The file feature gets a fresh callback from getCallback, whose file-notify branch feeds
        // currentWorkouts.
        fileFeature.setFileDownloadCallback(getCallback());
        fileFeature.setFileDownloadNotification(true);
    }

    /**
     * Detaches the callback, stops notifications and clears fileDownloadFeature; the last step is
     * what lets requestWorkoutData start another download.
     */
    private void disableFileDownload(final AtlasDeviceInfoFeature fileFeature) {
        fileFeature.setFileDownloadCallback(null);
        fileFeature.setFileDownloadNotification(false);
        fileDownloadFeature = null;
    }
}
