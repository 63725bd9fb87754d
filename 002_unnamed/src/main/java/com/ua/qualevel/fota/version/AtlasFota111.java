/*
 * Supplies the step lists for the 1.1-and-later FOTA path chosen by AtlasFotaVersionSelector. They
 * match the 0988 lists, except that the full run reads the test data flag back after writing it.
 */
package com.ua.qualevel.fota.version;

import com.ua.qualevel.fota.steps.ReadTestDataStep;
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

public class AtlasFota111 implements FotaVersion {

    /**
     * ReadTestDataStep sits after WriteTestDataStep and before DisconnectStep, so the flag written
     * by the previous step is read back before the device is disconnected.
     */
    private List<FotaStep> fotaSteps = Arrays.asList(
            new WriteTestModeStep(),
            new WriteTestDataStep(),
            new ReadTestDataStep(),
            new DisconnectStep(),
            new ReconnectStep(6000),
            new CheckActiveImageStep(),
            new CheckFirmwareHeaderStep(),
            new UploadFirmwareStep()
    );

    /**
     * Retries begin with a reconnect given 1000 and skip every test mode and test data step,
     * including the read-back.
     */
    private List<? extends FotaStep> retrySteps = Arrays.asList(
            new ReconnectStep(1000),
            new CheckActiveImageStep(),
            new CheckFirmwareHeaderStep(),
            new UploadFirmwareStep()
    );

    @Override
    public List<? extends FotaStep> getRetrySteps() {
        return retrySteps;
    }

    @Override
    public List<? extends FotaStep> getSteps() {
        return fotaSteps;
    }

    /**
     * The selector's anonymous subclass replaces this fixed string with the device's revision.
     */
    @Override
    public String getVersionString() {
        return "1.1.1";
    }
}
