/*
 * Asks the device info feature to enable FOTA test data, and finishes the step through the
 * callback for that request. execute saves the step callback and then starts the write.
 * onTestDataEnabled later completes the step on success or fails it with code 0.
 * onTestModeEnabled, the other half of the shared callback interface, does nothing here.
 */
package com.ua.qualevel.fota.steps;

import com.ua.qualevel.feature.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.feature.deviceinfo.callbacks.AtlasFotaModeCallback;
import com.ua.dalnelia.ble.feature.fota.Firmware;
import com.ua.dalnelia.ble.feature.fota.FotaManager;
import com.ua.dalnelia.ble.feature.fota.FotaStep;
import com.ua.dalnelia.ble.feature.fota.FotaStepCallback;

import java.util.concurrent.Executor;

public class WriteTestDataStep implements FotaStep, AtlasFotaModeCallback {

    private AtlasDeviceInfoFeature deviceInfoFeature;
    private FotaStepCallback fotaStepCallback;

    @Override
    public void execute(FotaManager fotaManager, Firmware firmware, Executor executor, FotaStepCallback fotaStepCallback, int attemptCount, long timeoutMillis) {
        this.fotaStepCallback = fotaStepCallback;
        deviceInfoFeature = fotaManager.getConnection().getFeature(AtlasDeviceInfoFeature.class);
        // A missing feature fails the step at once, so no enable request is sent and no later
        // result callback is expected.
        if (deviceInfoFeature == null) {
            fotaStepCallback.onStepFailed(this, 0, "Device Info Feature not Found.");
            return;
        }

        deviceInfoFeature.enableFotaTestData(this);

    }

    @Override
    public void cancel() {

    }

    @Override
    public String getName() {
        return "Write Test Data";
    }

    /**
     * This is not used in this FOTA
     * @param mode boolean
     */
    @Override
    public void onTestModeEnabled(boolean mode) {/* Not Used */}

    @Override
    public void onTestDataEnabled(boolean isEnabled) {
        if (isEnabled) {
            fotaStepCallback.onStepComplete(this);
        } else {
            fotaStepCallback.onStepFailed(this, 0, "Failed to write test data");
        }
    }
}
