/*
 * Supplies the step lists for the 0988 FOTA path. The full run enables test mode and test data,
 * disconnects, reconnects and uploads the firmware. The shorter retry run starts from the
 * reconnect.
 */
package com.ua.qualevel.fota.version;

import com.ua.qualevel.fota.steps.WriteTestDataStep;
import com.ua.qualevel.fota.steps.WriteTestModeStep;
import com.ua.dalnelia.ble.feature.fota.FotaStep;
import com.ua.dalnelia.ble.feature.fota.FotaVersion;
import com.ua.dalnelia.ble.feature.fota.ti.steps.CheckActiveImageStep;
import com.ua.dalnelia.ble.feature.fota.ti.steps.CheckFirmwareHeaderStep;
import com.ua.dalnelia.ble.feature.fota.ti.steps.DisconnectStep;
import com.ua.dalnelia.ble.feature.fota.ti.steps.ReconnectStep;
import com.ua.dalnelia.ble.feature.fota.ti.steps.UploadFirmwareStep;

import java.util.Arrays;
import java.util.List;

/**
 * Below are the configurations for each step.
 */
public class AtlasFota0988 implements FotaVersion {

    /**
     * Created once per instance and returned as-is, so each run reuses these step objects, and
     * Arrays.asList makes the list fixed-size. Test mode and test data are written before the
     * disconnect.
     */
    private List<FotaStep> mFotaSteps = Arrays.asList(
            new WriteTestModeStep(),
            new WriteTestDataStep(),
            new DisconnectStep(),
            new ReconnectStep(6000),
            new CheckActiveImageStep(),
            new CheckFirmwareHeaderStep(),
            new UploadFirmwareStep()
    );

    /**
     * Skips the test mode and test data writes and the disconnect, and starts with a reconnect
     * given 1000 instead of 6000.
     */
    private List<FotaStep> mRetrySteps = Arrays.asList(
            new ReconnectStep(1000),
            new CheckActiveImageStep(),
            new CheckFirmwareHeaderStep(),
            new UploadFirmwareStep()
    );

    @Override
    public List<? extends FotaStep> getRetrySteps() {
        return mRetrySteps;
    }

    @Override
    public List<? extends FotaStep> getSteps() {
        return mFotaSteps;
    }

    @Override
    public String getVersionString() {
        return "0.9.8.8";
    }
}
