/*
 * Runs a jump test on a connected device over BLE. Starting enables notifications on the jump test
 * characteristic and then writes workout state 4 through the connection's AtlasWorkoutFeature;
 * stopping disables those notifications and writes state 0. Each outcome, and each notification on
 * that characteristic parsed into an AtlasJumpTestMeasurements, is posted to mCallbackExecutor and
 * handed to the single registered AtlasJumpTestNotificationCallback. That callback is the only
 * shared state: every read and write of it goes through mCallbackLock, and delivery happens inside
 * that lock, so a concurrent unregister waits until the current delivery returns. Success is
 * reported only after the workout feature calls back.
 */
package com.ua.qualevel.jumptest;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.deviceinfo.AtlasBleUtil;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.qualevel.workout.AtlasWorkoutFeature;
import com.ua.qualevel.workout.AtlasWorkoutUpdateStateCallback;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnection;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.FeatureNotSupportedException;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * This {@link BleFeature} unlocks jump test functionality for the Atlas.
 * It handles the overall logic for starting and stopping the jump test mode.
 */
@TargetApi(18)
public class AtlasJumpTestFeature extends BleFeature<AtlasJumpTestNotificationCallback> {

    /**
     * Log tag for jump test
     */
    private static final String TAG = AtlasJumpTestFeature.class.getSimpleName();

    /**
     * The jump test notification callback
     */
    private AtlasJumpTestNotificationCallback mCallback;

    /**
     * Lock object to synchronize
     */
    private final Object mCallbackLock = new Object();




    /**
     * Passes the service, connection and executor to BleFeature. No callback is registered yet, so
     * outcomes and measurements are dropped with a warning until registerCallback is called.
     */
    public AtlasJumpTestFeature(BluetoothGattService service, BleConnection connection, Executor callbackExecutor) {
        super(service, connection, callbackExecutor);
    }

    @Override
    public BleConnectionCallback getCallback() {
        // Returns a new listener on each call. Every change first goes to the base onChanged; only
        // changes on ATLAS_JUMP_TEST_NOTIFY are parsed and forwarded.
        return new BleConnectionCallback() {
            @Override
            public void onChanged(UUID uuid, byte[] value) {
                super.onChanged(uuid, value);

                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_JUMP_TEST_NOTIFY, uuid)) {
                    // Parsing happens on the BLE callback thread before the callback is looked up.
                    // A payload that isn't exactly 5 bytes still yields an object, with every
                    // measurement at INVALID_MEASUREMENT and a null date.
                    final AtlasJumpTestMeasurements jumpTestMeasurements = new AtlasJumpTestMeasurements(value);
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The callback is read when the runnable runs on the executor, not
                            // when the change arrived, so a callback unregistered in between
                            // receives nothing.
                            final AtlasJumpTestNotificationCallback jumpTestNotificationCallback = getJumpTestNotificationCallback();
                            synchronized (mCallbackLock) {
                                if (jumpTestNotificationCallback != null) {
                                    jumpTestNotificationCallback.onJumpMeasurementsUpdate(jumpTestMeasurements);
                                } else {
                                    DeviceLog.warn("Jump test mCallback is NULL, will not receive jump test notification updates");
                                }
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * Sets the callback that will receive frames that update the users jump test state.
     *
     * @param callback The callback that will receive frames.
     */
    @Override
    @Deprecated
    public void setCallback(@Nullable AtlasJumpTestNotificationCallback callback) {

        // A null argument clears the registration here, unlike registerCallback, which ignores
        // null.
        if (callback == null) {
            DeviceLog.warn(TAG, "callback passed into this method is NULL, we will unregister");
            unregisterCallback();

        } else {
            registerCallback(callback);
        }
    }

    /**
     * Use this method to register only one AtlasJumpTestNotificationCallback.  This callback
     * will receive packets for Jump Test notifications.  Only one listener can be registered at
     * a time.  In order to get more than one object listening for notifications, share references
     * to the AtlasJumpTestNotificationCallback.
     *
     * @param callback The callback that will listen for jump test notifications.
     */
    @Override
    public synchronized void registerCallback(@NonNull AtlasJumpTestNotificationCallback callback) {
        // Locks both this and mCallbackLock. A null argument leaves any existing callback in
        // place, and a second registration replaces the first instead of adding a listener.
        synchronized (mCallbackLock) {
            if (callback == null) {
                DeviceLog.error(TAG, "Incoming callback object is null, will no-op");
            } else {
                if (mCallback != null) {
                    DeviceLog.warn(TAG, "Existing mCallback is not null, will be overwritten");
                }
                mCallback = callback;
            }
        }
    }

    /**
     * As you may not always want to receive jump test notifications, call this method to
     * unregister the callback.  This will prevent memory leaks if you have a destroyed
     * Activity receiving jump test notifications.
     */
    @Override
    public synchronized void unregisterCallback() {
        synchronized (mCallbackLock) {
            mCallback = null;
        }
    }

    /**
     * Gets the jump test notification from the callback in a thread safe manner.
     *
     * @return the jump test notification
     */
    private AtlasJumpTestNotificationCallback getJumpTestNotificationCallback() {
        synchronized (mCallbackLock) {
            return mCallback;
        }
    }

    public void startJumpTest() {
        // With no connection, the failure goes to onJumpTestStarted on the executor and nothing is
        // written to the device.
        if (mConnection != null) {
            // Start refuses to run when the characteristic or its notification descriptor is
            // absent; stopJumpTest has no such check.
            if (!isJumpTestNotificationSupported()) {
                notifyFailedStartJumpTest("Jump test notification characteristic or descriptor is missing, cannot start Jump test");
                return;
            }
            // Notifications are enabled before the start state is written, so early measurements
            // are not missed; the result of the descriptor write is not checked.
            enableJumpTestMeasurementsNotification();
            // Workout state written to the device to start the jump test
            final int workoutMode = 4;

            // Mode 4 always passes the check in sendJumpTestModeToDevice, so an error here can
            // only come from a missing AtlasWorkoutFeature.
            sendJumpTestModeToDevice(new AtlasJumpTestUpdateStateCallback() {
                @Override
                public void onWriteJumpTestMode(@Nullable String error, int state) {
                    if (error == null) {
                        notifySuccessfulStartJumpTest();
                    } else {
                        notifyFailedStartJumpTest(error);
                    }
                }
            }, workoutMode);
        } else {
            notifyFailedStartJumpTest("Connection is NULL, cannot start Jump test");
        }
    }

    public void stopJumpTest() {
        // Notifications are turned off before state 0 is written. If the characteristic is missing
        // this only logs, and the mode write still goes ahead.
        if (mConnection != null) {
            disableJumpTestMeasurementsNotification();
            // Workout state written to the device to stop the jump test
            final int workoutMode = 0;

            sendJumpTestModeToDevice(new AtlasJumpTestUpdateStateCallback() {
                @Override
                public void onWriteJumpTestMode(@Nullable String error, int state) {
                    if (error == null) {
                        notifySuccessfulStopJumpTest();
                    } else {
                        notifyFailedStopJumpTest(error);
                    }
                }
            }, workoutMode);
        } else {
            notifyFailedStopJumpTest("Connection is NULL, cannot stop Jump test");
        }
    }

    /**
     * All four notify methods share this shape. If mCallbackExecutor is null, nothing is delivered
     * or logged. Otherwise the callback is fetched and invoked on the executor while mCallbackLock
     * is held, so register and unregister block until it returns. A failure passes errorMessage to
     * the callback, and a success passes null.
     */
    void notifyFailedStartJumpTest(final String errorMessage) {
        if(null != mCallbackExecutor) {
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final AtlasJumpTestNotificationCallback jumpTestNotificationCallback = getJumpTestNotificationCallback();
                    synchronized (mCallbackLock) {
                        if (jumpTestNotificationCallback != null) {
                            DeviceLog.error(TAG, "Cannot start jump test " + errorMessage);
                            jumpTestNotificationCallback.onJumpTestStarted(errorMessage);
                        } else {
                            DeviceLog.warn("Jump test mCallback is NULL, will not receive jump test started/stopped updates");
                        }
                    }
                }
            });
        }
    }

    /**
     * Same as the start failure path, but reports through onJumpTestStopped.
     */
    void notifyFailedStopJumpTest(final String errorMessage) {
        if(null != mCallbackExecutor) {
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final AtlasJumpTestNotificationCallback jumpTestNotificationCallback = getJumpTestNotificationCallback();
                    synchronized (mCallbackLock) {
                        if (jumpTestNotificationCallback != null) {
                            DeviceLog.error(TAG, "Cannot stop jump test " + errorMessage);
                            jumpTestNotificationCallback.onJumpTestStopped(errorMessage);
                        } else {
                            DeviceLog.warn("Jump test mCallback is NULL, will not receive jump test started/stopped updates");
                        }
                    }
                }
            });
        }
    }

    /**
     * A null argument to onJumpTestStarted is how the listener tells success from failure.
     */
    void notifySuccessfulStartJumpTest() {
        if(null != mCallbackExecutor) {
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final AtlasJumpTestNotificationCallback jumpTestNotificationCallback = getJumpTestNotificationCallback();
                    synchronized (mCallbackLock) {
                        if (jumpTestNotificationCallback != null) {
                            jumpTestNotificationCallback.onJumpTestStarted(null);
                            DeviceLog.info("Jump test notifications enabled and start workout mode has been written. Jump test started successfully");
                        } else {
                            DeviceLog.warn("Jump test mCallback is NULL, will not receive jump test started/stopped updates");
                        }
                    }
                }
            });
        }
    }

    /**
     * The stop counterpart of notifySuccessfulStartJumpTest: it passes null to onJumpTestStopped.
     */
    void notifySuccessfulStopJumpTest() {
        if(null != mCallbackExecutor) {
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final AtlasJumpTestNotificationCallback jumpTestNotificationCallback = getJumpTestNotificationCallback();
                    synchronized (mCallbackLock) {
                        if (jumpTestNotificationCallback != null) {
                            DeviceLog.info("Jump test notifications disabled and stop workout mode has been written. Jump test stopped successfully");
                            jumpTestNotificationCallback.onJumpTestStopped(null);
                        } else {
                            DeviceLog.warn("Jump test mCallback is NULL, will not receive jump test started/stopped updates");
                        }
                    }

                }
            });
        }
    }

    /**
     * Callers check mConnection first; this method dereferences it without a check. Every error
     * path passes the message and the requested mode to callback when callback is non-null.
     */
    void sendJumpTestModeToDevice(final AtlasJumpTestUpdateStateCallback callback, int mode) {

        // Only the stop (0) and start (4) workout states are accepted
        if (mode != 0 && mode != 4) {
            String errorMessage = "Cannot write enable or disable jump test. Mode value is incorrect: " + mode;
            DeviceLog.error(TAG, errorMessage);
            if (callback != null) {
                callback.onWriteJumpTestMode(errorMessage, mode);
            }
        } else {
            // Looked up on each call, so the workout feature must already be attached to the same
            // connection when the write is made.
            AtlasWorkoutFeature workoutFeature = mConnection.getFeature(AtlasWorkoutFeature.class);
            if (workoutFeature != null) {


                // Any reply from the workout feature counts as success: the error passed on is
                // always null, and the state is whatever workoutState it reports. For example, a
                // start passes mode 4, and onWriteJumpTestMode then receives null with the
                // reported workoutState.
                workoutFeature.updateWorkoutState(new AtlasWorkoutUpdateStateCallback() {
                    @Override
                    public void onWriteWorkoutState(int workoutState) {
                        if (callback != null) {
                            callback.onWriteJumpTestMode(null, workoutState);
                        }
                    }
                }, mode);
            } else {
                String errorMessage = "Workout feature is null, cannot update jump test mode";
                DeviceLog.error(TAG, errorMessage);
                if (callback != null) {
                    callback.onWriteJumpTestMode(errorMessage, mode);
                }
            }
        }

    }

    /**
     * Both lookup failures, FeatureNotSupportedException and NullPointerException, are logged and
     * turned into false, so startJumpTest reports a failure instead of throwing.
     */
    private boolean isJumpTestNotificationSupported() {
        try {
            BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_JUMP_TEST_NOTIFY.uuid);
            return characteristic != null
                    && getNotificationDescriptor(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) != null;
        } catch (FeatureNotSupportedException e) {
            DeviceLog.error("Unsupported Feature", e);
        } catch (NullPointerException e) {
            DeviceLog.error("Null Characteristic", e);
        }
        return false;
    }

    /**
     * Each lookup step is caught separately. If the characteristic or descriptor can't be found,
     * the method returns after logging, and startJumpTest carries on to the mode write without
     * notifications.
     */
    void enableJumpTestMeasurementsNotification() {
        BluetoothGattCharacteristic notificationCharacteristic = null;

        try {
            notificationCharacteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_JUMP_TEST_NOTIFY.uuid);
        } catch (FeatureNotSupportedException e) {
            DeviceLog.error("Unsupported Feature", e);
        } catch (NullPointerException e) {
            DeviceLog.error("Null Characteristic", e);
        }

        if (notificationCharacteristic != null) {

            final byte[] enableNotificationValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;

            BluetoothGattDescriptor notificationDescriptor = null;
            try {
                notificationDescriptor = getNotificationDescriptor(notificationCharacteristic, enableNotificationValue);
            } catch (NullPointerException e) {
                DeviceLog.error("Null Descriptor", e);
            }

            if (notificationDescriptor != null) {
                // Queues the action on the shared connection with a fresh BleConnectionCallback,
                // so this class never observes whether the descriptor write completes.
                BleAction notificationAction = BleAction.createNotificationAction(notificationCharacteristic, true, notificationDescriptor, new BleConnectionCallback());
                mConnection.sendBleAction(notificationAction);
            }
        }
    }

    /**
     * Mirrors enableJumpTestMeasurementsNotification: it asks for the descriptor with
     * DISABLE_NOTIFICATION_VALUE and builds the action with false.
     */
    void disableJumpTestMeasurementsNotification() {
        BluetoothGattCharacteristic notificationCharacteristic = null;

        try {
            notificationCharacteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_JUMP_TEST_NOTIFY.uuid);
        } catch (FeatureNotSupportedException e) {
            DeviceLog.error("Unsupported Feature", e);
        } catch (NullPointerException e) {
            DeviceLog.error("Null Characteristic", e);
        }

        if (notificationCharacteristic != null) {

            final byte[] disableNotificationValue = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            BluetoothGattDescriptor notificationDescriptor = null;
            try {
                notificationDescriptor = getNotificationDescriptor(notificationCharacteristic, disableNotificationValue);
            } catch (NullPointerException e) {
                DeviceLog.error("Null Descriptor", e);
            }

            if (notificationDescriptor != null) {
                BleAction notificationAction = BleAction.createNotificationAction(notificationCharacteristic, false, notificationDescriptor, new BleConnectionCallback());
                mConnection.sendBleAction(notificationAction);
            }
        }
    }
}
