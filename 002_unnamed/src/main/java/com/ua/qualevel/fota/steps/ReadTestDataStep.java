/*
 * Asks the device info feature to read the FOTA test data flag, and completes the step when the
 * device reports it is in test data mode. Any other result fails the step. execute stores the step
 * callback before starting the asynchronous read, and onFotaModeRead reports through that stored
 * callback, so execute must run before any read result arrives.
 */
package com.ua.qualevel.fota.steps;

import com.ua.qualevel.feature.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.feature.deviceinfo.callbacks.AtlasFotaModeReadCallback;
import com.ua.dalnelia.ble.feature.fota.Firmware;
import com.ua.dalnelia.ble.feature.fota.FotaManager;
import com.ua.dalnelia.ble.feature.fota.FotaStep;
import com.ua.dalnelia.ble.feature.fota.FotaStepCallback;

import java.util.concurrent.Executor;

public class ReadTestDataStep implements FotaStep,AtlasFotaModeReadCallback {

    private FotaStepCallback fotaStepCallback;
    private AtlasDeviceInfoFeature deviceInfoFeature;

    @Override
    public void execute(FotaManager fotaManager, Firmware firmware, Executor executor, FotaStepCallback fotaStepCallback, int i, long l) {
        this.fotaStepCallback = fotaStepCallback;
        deviceInfoFeature = fotaManager.getConnection().getFeature(AtlasDeviceInfoFeature.class);
        // Without the device info feature the step fails at once with code 0 and never issues the
        // read.
        if (deviceInfoFeature == null) {
            this.fotaStepCallback.onStepFailed(this,0,"Device Info Feature not found.");
            return;
        }

        deviceInfoFeature.readFotaTestData(this);
    }

    @Override
    public void cancel() {

    }

    @Override
    public String getName() {
        return "Read Test Data";
    }


    @Override
    public void onFotaModeRead(boolean isInTestDataMode) {
        if (isInTestDataMode) {
            fotaStepCallback.onStepComplete(this);
        } else {
            fotaStepCallback.onStepFailed(this, 0, "Failed to read");
        }

    }
}
