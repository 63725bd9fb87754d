package com.ua.qualevel.control.jumptest;

import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationFinalizedCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationResultsCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.dalnelia.Device;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.ArrayList;
import java.util.List;

/**
 * The jump test controller of the debug tool: the jump test, its jumps and the self-assessment are
 * handed in with {@link #setData} instead of coming from the shoe.
 */
public class AtlasDebugToolJumpTestControllerImpl implements AtlasJumpTestController {

    private JumpTest jumpTest;
    private List<Jump> jumps = new ArrayList<>();
    private SelfAssessment selfAssessment;
    private AtlasCommunicationResultsCallback resultsCallback;
    private AtlasCommunicationFinalizedCallback finalizedCallback;

    public void setData(JumpTest jumpTest, List<Jump> jumps, SelfAssessment selfAssessment) {
        this.jumpTest = jumpTest;
        this.jumps = jumps;
        this.selfAssessment = selfAssessment;
    }

    /**
     * There is no shoe to connect to: the screen hears at once that it is connected.
     */
    @Override
    public void connect(Device device) {
        if (resultsCallback != null) {
            resultsCallback.onDeviceConnected();
        }
    }

    /**
     * The jumps were handed in with {@link #setData}, so there are none to take.
     */
    @Override
    public void startJumpTest() {
    }

    @Override
    public void setSelfAssessmentData(int muscleSoreness, int energyLevel, int sleepQuality) {
        selfAssessment = new SelfAssessment();
        selfAssessment.setMuscleSoreness(muscleSoreness);
        selfAssessment.setEnergyLevel(energyLevel);
        selfAssessment.setSleepQuality(sleepQuality);
    }

    @Override
    public List<Jump> getJumps() {
        return jumps;
    }

    @Override
    public void getJumpTestResults() {
        if (resultsCallback != null) {
            resultsCallback.onResultsCalculated(jumpTest);
        }
    }

    @Override
    public void stopJumpTest() {
        if (resultsCallback != null) {
            resultsCallback.onJumpTestStopped(jumpTest != null ? jumpTest.getResult() : AtlasJumpTestResult.VALID.value);
        }
    }

    @Override
    public void clearSelfAssessmentData() {
        selfAssessment = null;
    }

    @Override
    public void setResultsCallback(AtlasCommunicationResultsCallback resultsCallback) {
        this.resultsCallback = resultsCallback;
    }

    @Override
    public void setFinalizedCallback(AtlasCommunicationFinalizedCallback finalizedCallback) {
        this.finalizedCallback = finalizedCallback;
    }

    @Override
    public void finalizeJumpTest() {
        AtlasJumpTestManager manager = AtlasJumpTestManager.getInstance();
        manager.saveJumpTest(jumpTest);
        manager.saveJumps(jumps);
        if (selfAssessment != null) {
            // Kept under the test's start, where the jump log's details read it.
            selfAssessment.setStart(jumpTest.getStart());
            manager.saveSelfAssessment(selfAssessment);
        }
        if (finalizedCallback != null) {
            finalizedCallback.onJumpTestFinalized(jumpTest.getResult());
        }
    }
}
