/*
 * Specializes a BLE connection for the Atlas device: it builds a feature object for each
 * recognized GATT service and, after connecting, works out whether the device runs image A
 * (updater mode) or image B. createFeature maps service UUIDs to feature classes and, on the first
 * device info service seen after construction, writes the current time to the device.
 * postConnectionValidation asks the TI FOTA feature for the active image and races the reply
 * against a one-second timeout on the main looper. validationFinished, guarded by updaterModeLock,
 * lets only the first of the two set the mode and call finishedPostConnectionValidation.
 */
package com.ua.qualevel.common;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ua.qualevel.activity.AtlasActivityFeature;
import com.ua.qualevel.activity.AtlasActivityFeatureUtil;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoWriteDateTimeCallback;
import com.ua.qualevel.jumptest.AtlasJumpTestFeature;
import com.ua.qualevel.spec.AtlasServiceSpec;
import com.ua.qualevel.workout.AtlasWorkoutFeature;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleConnection;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.feature.fota.ti.TiFota;
import com.ua.dalnelia.ble.feature.fota.ti.callback.TiInternalFotaCallback;
import com.ua.dalnelia.ble.feature.fota.ti.steps.CheckActiveImageStep;

import java.util.concurrent.Executor;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AtlasConnection extends BleConnection {

    private static final String TAG = AtlasConnection.class.getSimpleName();

    /**
     * Set true in the constructor and cleared after the first device info feature is built, so the
     * clock write happens once per connection object even if services are created again.
     */
    private boolean firstConnection = false;

    /**
     * Read and written only under updaterModeLock, through changeUpdaterMode and isInUpdaterMode.
     */
    private boolean isInUpdaterMode = false;
    private Object updaterModeLock = new Object();

    /**
     * True once the current validation has been finished, by the reply or by the timeout.
     * Guarded by updaterModeLock.
     */
    private boolean validationFinished = false;

    /**
     * Created on the main looper the first time validation runs, then reused, so the reply
     * callback can remove the timeout that the same handler posted.
     */
    private Handler handler;

    /**
     * Kept to pass to each feature constructor in createFeature; the superclass receives it as
     * well.
     */
    private Executor executor;

    // Fallback when the image check does not answer in time: assume image B
    private Runnable connectionRunnable = new Runnable() {
        @Override
        public void run() {
            // Checking and setting the flag in one locked block means only one of this timeout and
            // the image reply goes on; the later one returns here.
            synchronized (updaterModeLock) {
                if (validationFinished) {
                    return;
                }
                validationFinished = true;
            }
            DeviceLog.info("Device is on image B");
            changeUpdaterMode(false);
            // A timeout still reports validation as successful, with updater mode off.
            finishedPostConnectionValidation(true);
        }
    };

    protected AtlasConnection(final BleDevice bleDevice, final Context context, final DeviceCallback deviceCallback, final Executor executor) {
        super(bleDevice, context, deviceCallback, executor);
        this.executor = executor;

        firstConnection = true;
    }

    private void changeUpdaterMode(boolean isUpdaterMode) {
        synchronized (updaterModeLock) {
            this.isInUpdaterMode = isUpdaterMode;
        }
    }

    @Override
    protected BleFeature createFeature(final BluetoothGattService service) {
        DeviceLog.debug("%s-%s: UUID:%s", TAG, "createFeature", service.getUuid().toString());

        BleFeature bleFeature = null;

        try {
            if (service.getUuid().equals(AtlasServiceSpec.ATLAS_DEVICE_INFO_SERVICE.uuid)) {
                AtlasDeviceInfoFeature deviceInfoFeature = new AtlasDeviceInfoFeature(service, this, executor);
                bleFeature = deviceInfoFeature;
                if (firstConnection) {
                    updateAtlasTime(deviceInfoFeature);
                    firstConnection = false;
                }
            } else if (service.getUuid().equals(AtlasServiceSpec.ATLAS_ACTIVITY_SERVICE.uuid)) {
                bleFeature = new AtlasActivityFeature(service, this, executor);

            } else if (service.getUuid().equals(AtlasServiceSpec.ATLAS_WORKOUT_SERVICE.uuid)) {
                bleFeature = new AtlasWorkoutFeature(service, this, executor);
            } else if (service.getUuid().equals(AtlasServiceSpec.ATLAS_JUMP_TEST.uuid)) {
                bleFeature = new AtlasJumpTestFeature(service, this, executor);
            }

        } catch (Exception ex) {
            // Any exception while building a feature, including one from the time write, is logged
            // and yields null instead of propagating.
            Log.e(TAG, Message.EXCEPTION_OCCURRED.toString(), ex);
            bleFeature = null;
        }

        // Null is also returned for any service UUID not matched above.
        return bleFeature;
    }

    void updateAtlasTime(AtlasDeviceInfoFeature featureToUpdate) {
        // The wall-clock time goes through getCurrentTimeInSeconds into an int before the write;
        // the write callback does nothing on completion.
        long currentTimeMillis = System.currentTimeMillis();
        final int currentTime = AtlasActivityFeatureUtil.getCurrentTimeInSeconds(currentTimeMillis);
        featureToUpdate.writeDateTime(new AtlasDeviceInfoWriteDateTimeCallback() {
            @Override
            public void onWriteDateTime() {

            }
        }, currentTime);
    }

    /**
     * Thread safe method for retriving if atlas device is on a proper image or not.
     *
     * @return if device is in updater mode or not.
     */
    public boolean isInUpdaterMode() {
        synchronized (updaterModeLock) {
            return this.isInUpdaterMode;
        }
    }

    @Override
    protected boolean shouldDoPostConnectValidation() {
        return true;
    }

    /**
     * Check which image the atlas device runs so we know whether it is in updater
     * mode or not.
     */
    @Override
    public void postConnectionValidation() {

        DeviceLog.debug("%s %s post connection validation", TAG, getAddress());

        final TiFota fota = getFeature(TiFota.class);

        // check if the firmware service is even present.
        if (fota != null) {

            // Reset before the check starts, so a flag left true by an earlier validation does not
            // make both the reply and the timeout return early.
            synchronized (updaterModeLock) {
                validationFinished = false;
            }

            fota.checkCurrentImage(new byte[]{0}, new TiInternalFotaCallback() {
                @Override
                public void currentImage(CheckActiveImageStep.Image image, int version) {
                    synchronized (updaterModeLock) {
                        if (validationFinished) {
                            return;
                        }
                        validationFinished = true;
                    }
                    // Removing the timeout here keeps it from running; if it has not been posted
                    // yet, it still runs later but finds the flag set and returns.
                    if (handler != null) {
                        handler.removeCallbacks(connectionRunnable);
                    }
                    switch (image) {
                        case B:
                            changeUpdaterMode(false);
                            DeviceLog.info("Device is on image B");
                            break;
                        case A:
                            changeUpdaterMode(true);
                            DeviceLog.info("Device is on image A");
                            break;
                        // Any other image value leaves updater mode unchanged but still finishes
                        // validation successfully.
                        default:
                            break;
                    }
                    finishedPostConnectionValidation(true);
                }
            });


            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            // The timeout is posted after the check is started; if the reply arrives before this
            // line runs, removeCallbacks has nothing to remove and the timeout still fires, but it
            // then finds validation already finished and does nothing.
            handler.postDelayed(connectionRunnable, 1000);

        } else {
            // Without FOTA the image can't be checked, so validation is reported as failed, no
            // timeout is posted and updater mode keeps its previous value.
            DeviceLog.error("%s: TiFota service was null.", TAG);
            finishedPostConnectionValidation(false);
        }
    }

}
