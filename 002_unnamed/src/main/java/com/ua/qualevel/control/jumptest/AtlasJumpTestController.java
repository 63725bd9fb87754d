package com.ua.qualevel.control.jumptest;

import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationFinalizedCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationResultsCallback;
import com.ua.dalnelia.Device;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;

import java.util.List;

/**
 * A jump test screen's access to the current jump test: its jumps, its calculated result, and
 * finalizing it. The app holds one in AtlasUiManager.
 */
public interface AtlasJumpTestController {

    /**
     * Connects to the shoe the jump test runs on; the results callback hears onDeviceConnected.
     */
    void connect(Device device);

    /**
     * Starts taking the jumps.
     */
    void startJumpTest();

    /**
     * Keeps the self-assessment given before the jumps, each rating from 1 to 10.
     */
    void setSelfAssessmentData(int muscleSoreness, int energyLevel, int sleepQuality);

    List<Jump> getJumps();

    /**
     * Hands the current jump test to the results callback.
     */
    void getJumpTestResults();

    /**
     * Ends the jump test; the results callback hears of it in onJumpTestStopped.
     */
    void stopJumpTest();

    /**
     * Drops the self-assessment given with the current jump test.
     */
    void clearSelfAssessmentData();

    void setResultsCallback(AtlasCommunicationResultsCallback resultsCallback);

    void setFinalizedCallback(AtlasCommunicationFinalizedCallback finalizedCallback);

    /**
     * Saves the current jump test with its result code as it stands now, with its jumps and the
     * self-assessment given with it.
     */
    void finalizeJumpTest();
}
