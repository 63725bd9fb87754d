/*
 * Connection for V1 devices. It supplies the five V1 feature objects, exposes some feature getters
 * while others return null, and writes the phone's current time to the device during the first
 * feature creation. After connecting, its validation asks TiFota which firmware image is active.
 * The reply and a one-second timeout race: whichever wins under updaterModeLock sets
 * validationFinished, decides isInUpdaterMode (true only for image A) and calls
 * finishedPostConnectionValidation(true), while the later one returns without effect. Without
 * TiFota, validation finishes with false.
 */
package com.ua.qualevel.common;

import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.core.AtlasConnection;
import com.ua.qualevel.core.feature.activity.AtlasActivityFeature;
import com.ua.qualevel.core.feature.advertisingData.AdvertisingDataFeature;
import com.ua.qualevel.core.feature.calibration.AtlasCalibrationFeature;
import com.ua.qualevel.core.feature.configuration.ConfigurationFeature;
import com.ua.qualevel.core.feature.datetime.AtlasDateTimeFeature;
import com.ua.qualevel.core.feature.deviceinfo.callbacks.AtlasDeviceInfoWriteDateTimeCallback;
import com.ua.qualevel.core.feature.devicestats.AtlasDeviceStatsFeature;
import com.ua.qualevel.core.feature.lifestats.AtlasLifetimeStatsFeature;
import com.ua.qualevel.core.feature.log.AtlasLogFeature;
import com.ua.qualevel.core.feature.testmode.AtlasTestModeFeature;
import com.ua.qualevel.core.feature.testmode.settings.AtlasTestModeSettingsFeature;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutFeature;
import com.ua.qualevel.feature.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.feature.deviceinfo.AtlasV1DateTimeFeature;
import com.ua.qualevel.feature.deviceinfo.AtlasV1LifetimeStatsFeature;
import com.ua.qualevel.feature.testmode.AtlasV1TestModeFeature;
import com.ua.qualevel.feature.testmode.settings.AtlasV1TestModeSettingsFeature;
import com.ua.qualevel.feature.workout.AtlasV1WorkoutFeature;
import com.ua.qualevel.spec.AtlasServiceSpec;
import com.ua.dalnelia.BleDeviceFeature;
import unnamed.ConnectStrategy;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleFeature;
import unnamed.GattConnection;
import com.ua.dalnelia.ble.feature.fota.ti.TiFota;
import com.ua.dalnelia.ble.feature.fota.ti.callback.TiInternalFotaCallback;
import com.ua.dalnelia.ble.feature.fota.ti.steps.CheckActiveImageStep;
import com.ua.dalnelia.core.features.battery.BatteryServiceFeature;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoFeature;
import com.ua.dalnelia.core.features.heartrate.HeartRateFeature;
import com.ua.dalnelia.core.features.running.RunningSpeedCadenceFeature;
import com.ua.logging.tags.UaLogTags;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class AtlasV1Connection extends AtlasConnection {

    private static final String TAG = "AtlasV1Connection";

    /**
     * Created lazily on the main looper by postConnectionValidation and reused for later timeouts.
     */
    private Handler handler;
    /**
     * Set true by the constructor and cleared by updateAtlasTime, so the time is written only on
     * the first createFeatures call of this object.
     */
    private boolean firstConnection = false;
    /**
     * Read and written only while holding updaterModeLock; stays false until validation sees image
     * A.
     */
    private boolean isInUpdaterMode = false;
    private Object updaterModeLock = new Object();
    /**
     * True once the current validation has been finished, by the reply or by the timeout.
     * Guarded by updaterModeLock.
     */
    private boolean validationFinished = false;
    // Fallback when the active image check does not answer in time.
    private Runnable connectionRunnable = new Runnable() {
        @Override
        public void run() {
            // Both this timeout and the image reply test and set validationFinished under the same
            // lock, so only the first of the two gets past this check.
            synchronized (updaterModeLock) {
                if (validationFinished) {
                    return;
                }
                validationFinished = true;
            }
            // With no answer in time, the device is treated as on image B, not in updater mode,
            // and validation still reports success.
            DeviceLog.info("Device is on image B");
            changeUpdaterMode(false);
            finishedPostConnectionValidation(true);
        }
    };

    /**
     * Built by AtlasDevice.createBleConnection.
     */
    protected AtlasV1Connection(BleDevice device,
                                Context context,
                                ConnectStrategy connectStrategy,
                                DeviceCallback callback,
                                Executor callbackExecutor,
                                GattConnection gattWrapper) {
        super(device, context, connectStrategy, callback, callbackExecutor, gattWrapper);
        firstConnection = true;
    }

    private void changeUpdaterMode(boolean isInUpdaterMode) {
        synchronized (updaterModeLock) {
            this.isInUpdaterMode = isInUpdaterMode;
        }
    }

    /**
     * firstConnection is cleared before anything else, so the write is not retried on later
     * createFeatures calls even if no date-time feature can be created; the write's outcome is
     * only logged.
     */
    private void updateAtlasTime(final Set<UUID> supportedServiceUuids) {
        firstConnection = false;

        int time = AtlasV1ConnectionUtils.getCurrentTimeInSeconds(System.currentTimeMillis());
        AtlasV1DateTimeFeature dateTimeFeature =
                AtlasV1DateTimeFeature.create(this,
                        callbackExecutor,
                        supportedServiceUuids);
        // A null result from create skips the time write without any log.
        if (dateTimeFeature != null) {
            dateTimeFeature.writeDateTime(time, new AtlasDeviceInfoWriteDateTimeCallback() {
                @Override
                public void onWriteDateTime(Exception e) {
                    DeviceLog.info(TAG + "- onWriteDateTime", e);
                }
            });
        }
    }

    @Override
    protected BleFeature createFeature(BluetoothGattService service) {
        DeviceLog.debug("%s-%s: UUID:%s", TAG, "createFeature", service.getUuid().toString());
        // Only the device info service gets a feature here; every other service UUID yields null,
        // and any exception while building the feature is logged and also turns into null instead
        // of propagating.
        try {
            if (service.getUuid().equals(AtlasServiceSpec.ATLAS_DEVICE_INFO_SERVICE.uuid)) {
                return new AtlasDeviceInfoFeature(service, this, callbackExecutor);
            }
            else {
                return null;
            }
        }
        catch (Exception exception) {
            Log.e(TAG, Message.EXCEPTION_OCCURRED.toString(), exception);
            return null;
        }
    }

    @Override
    protected List<BleDeviceFeature> createFeatures(Set<UUID> supportedServiceUuids) {
        // The time write is started before the base class builds the features.
        if (firstConnection) {
            updateAtlasTime(supportedServiceUuids);
        }
        return super.createFeatures(supportedServiceUuids);
    }

    @Nullable
    @Override
    public AtlasActivityFeature getActivityFeature() {
        return null;
    }

    /**
     * @return Return the advertising data feature on this Atlas connection. Can be null if its not supported on
     * the current connection.
     */
    @Nullable
    @Override
    public AdvertisingDataFeature getAdvertisingDataFeature() {
        return null;
    }


    @NonNull
    @Override
    public
    BatteryServiceFeature getBatteryServiceFeature() {
        return this.getFeature(BatteryServiceFeature.class);
    }


    @Nullable
    @Override
    public AtlasCalibrationFeature getCalibrationFeature() {
        return null;
    }

    /**
     * The configuration feature is being used to perform updates to the Atlas configuration entries. Can be null if its not supported on
     * the current connection.
     * @return The Atlas configuration feature if it exists. Can be null if its not supported on
     * the current connection.
     */
    @Nullable
    @Override
    public ConfigurationFeature getConfigurationFeature() {
        return null;
    }

    @Override
    protected
    List<UaLogTags> getConnectionLogTags() {

        // Adds the ATLASV1 tag to the list returned by the base class by mutating it in place, so
        // that list must be modifiable.
        List<UaLogTags> tagList = super.getConnectionLogTags();
        tagList.add(UaLogTags.ATLASV1);
        return tagList;
    }

    @NonNull
    @Override
    public
    AtlasDateTimeFeature getDateTimeFeature() {
        return this.getFeature(AtlasDateTimeFeature.class);
    }


    @NonNull
    @Override
    public
    DeviceInfoFeature getDeviceInfoFeature() {
        return this.getFeature(DeviceInfoFeature.class);
    }

    @Nullable
    @Override
    public AtlasDeviceStatsFeature getDeviceStatsFeature() {
        return null;
    }


    @Nullable
    @Override
    public
    HeartRateFeature getHeartRateFeature() {
        return null;
    }

    @NonNull
    @Override
    public
    AtlasLifetimeStatsFeature getLifetimeStatsFeature() {
        return this.getFeature(AtlasLifetimeStatsFeature.class);
    }


    @Nullable
    @Override
    public AtlasLogFeature getLogFeature() {
        return null;
    }


    @NonNull
    @Override
    public
    RunningSpeedCadenceFeature getRunningSpeedCadenceFeature() {
        return this.getFeature(RunningSpeedCadenceFeature.class);
    }

    @Nullable
    @Override
    public
    AtlasTestModeFeature getTestModeFeature() {
        // Unlike the getters for date-time, workout and lifetime stats, these are declared
        // Nullable, so callers must handle an absent feature.
        return this.getFeature(AtlasTestModeFeature.class);
    }

    @Nullable
    @Override
    public
    AtlasTestModeSettingsFeature getTestModeSettingsFeature() {
        return this.getFeature(AtlasTestModeSettingsFeature.class);
    }

    @NonNull
    @Override
    public
    AtlasWorkoutFeature getWorkoutFeature() {
        return this.getFeature(AtlasWorkoutFeature.class);
    }

    /**
     * Adds the Atlas V1 features to this connection.
     * @param supportedServiceUuids Supported Service UUID's on the current connection.
     */
    @Override
    protected void init(Set<UUID> supportedServiceUuids) {
        // All five V1 features are added unconditionally; supportedServiceUuids is not consulted.
        atlasFeatures.add(new AtlasV1DateTimeFeature(this, callbackExecutor));

        atlasFeatures.add(new AtlasV1LifetimeStatsFeature(this, callbackExecutor));
        atlasFeatures.add(new AtlasV1TestModeSettingsFeature(this, callbackExecutor));
        atlasFeatures.add(new AtlasV1TestModeFeature(this, callbackExecutor));
        atlasFeatures.add(new AtlasV1WorkoutFeature(this, callbackExecutor));

    }

    /**
     * Reads under the same lock the validation paths write under, so a caller sees the value set
     * by whichever of the reply or the timeout won.
     */
    public boolean isInUpdaterMode() {
        synchronized (updaterModeLock) {
            return isInUpdaterMode;
        }
    }

    @Override
    public void postConnectionValidation() {
        DeviceLog.debug("%s %s post connection validation", TAG, this.getAddress());

        TiFota tiFota = getFeature(TiFota.class);
        if (tiFota != null) {
            synchronized (updaterModeLock) {
                // Reset before the request so this validation's reply or timeout can proceed after
                // an earlier validation finished.
                validationFinished = false;
            }
            tiFota.checkCurrentImage(new byte[]{0x00}, new TiInternalFotaCallback() {
                @Override
                public void currentImage(CheckActiveImageStep.Image activeImage, int imageVersion) {
                    // Check and set happen atomically together with the timeout's, so only the
                    // first of the two continues past here.
                    synchronized (updaterModeLock) {
                        if (validationFinished) {
                            return;
                        }
                        validationFinished = true;
                    }
                    if (handler != null) {
                        // Cancels the pending timeout when the reply wins; handler may still be
                        // null if the reply arrives before the timeout has been posted.
                        handler.removeCallbacks(connectionRunnable);
                    }
                    // Image A sets updater mode and image B clears it; validation then finishes
                    // with true either way.
                    switch (activeImage) {
                        case B:
                            changeUpdaterMode(false);
                            DeviceLog.info("Device is on image B");
                            break;
                        case A:
                            changeUpdaterMode(true);
                            DeviceLog.info("Device is on image A");
                            break;
                    }
                    finishedPostConnectionValidation(true);
                }
            });
            // Created only on the first validation and bound to the main looper, so the timeout
            // runs on the main thread.
            if(handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The timeout is posted after the check is requested. If the answer arrives
            // synchronously, the timeout is not removed, but it then finds validation already
            // finished and does nothing.
            handler.postDelayed(connectionRunnable, 1000);
        }
        else {
            DeviceLog.error("%s: TiFota service was null.", TAG);
            // Reports a failed validation at once; no timeout is scheduled in this case.
            finishedPostConnectionValidation(false);
        }
    }

    @Override
    protected boolean shouldDoPostConnectValidation() {
        // Always requests post-connection validation for this connection type.
        return true;
    }

}
