package com.ua.qualevel.control.jumptest;

import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationFinalizedCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationResultsCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.util.List;

/**
 * A jump test screen's access to the current jump test: its jumps, its calculated result, and
 * finalizing it.
 */
public class AtlasJumpTestController {

    private final AtlasJumpTestManager manager;
    private final AtlasCommunicationResultsCallback resultsCallback;
    private AtlasCommunicationFinalizedCallback finalizedCallback;
    private JumpTest jumpTest;

    public AtlasJumpTestController(AtlasJumpTestManager manager, AtlasCommunicationResultsCallback resultsCallback) {
        this.manager = manager;
        this.resultsCallback = resultsCallback;
    }

    public List<Jump> getJumps() {
        return manager.getJumps();
    }

    public void getJumpTestResults() {
        jumpTest = AtlasJumpTestCalculator.calculate(manager.getJumps());
        resultsCallback.onResultsCalculated(jumpTest);
    }

    public void setFinalizedCallback(AtlasCommunicationFinalizedCallback finalizedCallback) {
        this.finalizedCallback = finalizedCallback;
    }

    /**
     * Saves the last calculated jump test with its result code as it stands now.
     */
    public void finalizeJumpTest() {
        if (jumpTest == null) {
            jumpTest = AtlasJumpTestCalculator.calculate(manager.getJumps());
        }
        manager.saveJumpTest(jumpTest);
        if (finalizedCallback != null) {
            finalizedCallback.onJumpTestFinalized(jumpTest.getResult());
        }
    }
}
