/*
 * Switches the device into FOTA test mode through the device info feature and logs each stage.
 * execute stores the step callback and sends the enable request, or fails at once if the feature
 * is absent. onTestModeEnabled then completes or fails the step through the stored callback.
 * onTestDataEnabled belongs to the same callback interface but is left empty, because test data is
 * enabled by WriteTestDataStep, which follows this step in both step lists.
 */
package com.ua.qualevel.fota.steps;

import com.ua.qualevel.feature.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.feature.deviceinfo.callbacks.AtlasFotaModeCallback;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.feature.fota.Firmware;
import com.ua.dalnelia.ble.feature.fota.FotaManager;
import com.ua.dalnelia.ble.feature.fota.FotaStep;
import com.ua.dalnelia.ble.feature.fota.FotaStepCallback;

import java.util.concurrent.Executor;

public class WriteTestModeStep implements FotaStep, AtlasFotaModeCallback {

    private static final String TAG = WriteTestModeStep.class.getSimpleName();

    private AtlasDeviceInfoFeature deviceInfoFeature;
    private FotaStepCallback callback;

    @Override
    public void execute(FotaManager fotaManager, Firmware firmware, Executor executor, FotaStepCallback fotaStepCallback, int attemptCount, long timeoutMillis) {
        DeviceLog.debug("%s-%s", TAG, "enablePreFotaMode()");
        // Stored before the request is sent, because onTestModeEnabled reports through this field.
        this.callback = fotaStepCallback;
        deviceInfoFeature = fotaManager.getConnection().getFeature(AtlasDeviceInfoFeature.class);
        if (deviceInfoFeature != null) {
            DeviceLog.debug("%s-%s", TAG, "enableFotaTestMode");
            deviceInfoFeature.enableFotaTestMode(this);
        } else {
            fotaStepCallback.onStepFailed(this, 0, "Feature not available");
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public String getName() {
        return "Write Test Mode";
    }

    /**
     * Completes this step once test mode is enabled, fails it otherwise.
     *
     * @param mode boolean
     */
    @Override
    public void onTestModeEnabled(boolean mode) {
        DeviceLog.debug("%s-%s %b", TAG, "onTestModeEnabled()", mode);
        if (mode) {
            // Test mode is now enabled
            DeviceLog.debug("%s-%s", TAG, "enableFotaTestData");
            // Success goes to the caller's callback only; the test data write itself is done by
            // the next step in the list.
            callback.onStepComplete(this);
        } else {
            callback.onStepFailed(this, 0, "Failed to put into test mode");
        }
    }

    /**
     * Not used in this FOTA Step
     *
     * @param mode boolean
     */
    @Override
    public void onTestDataEnabled(boolean mode) {

    }
}
