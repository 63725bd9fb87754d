/*
 * Keeps one jump test's state across calls: the jump list that getJumps hands out, the last
 * calculated JumpTest, and the self-assessment. The list is what the calculator scores.
 * startJumpTest resets the list and the test. getJumpTestResults and stopJumpTest recalculate the
 * test from the current jumps. finalizeJumpTest saves whichever test was calculated last, or
 * calculates one if none was.
 */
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
import java.util.concurrent.Executor;

import unnamed.BaseDeviceManager;

/**
 * The jump test controller of a connected shoe. The jumps themselves are the shoe's to send (a
 * plain stand-in here: no file holds the shoe's jump feature, so a test takes the jumps it is
 * given, none from the shoe); the results are calculated from them, and a finalized test is kept
 * in AtlasJumpTestManager with its jumps and self-assessment. Callbacks run on the given executor.
 */
public class AtlasJumpTestControllerImpl implements AtlasJumpTestController {

    private final BaseDeviceManager deviceManager;
    private final Executor callbackExecutor;
    /**
     * The same list object is returned by getJumps, so jumps added through that reference are the
     * ones scored and saved.
     */
    private final List<Jump> jumps = new ArrayList<>();
    private Device device;
    /**
     * Null until results are calculated, and again after startJumpTest.
     */
    private JumpTest jumpTest;
    private SelfAssessment selfAssessment;
    private AtlasCommunicationResultsCallback resultsCallback;
    private AtlasCommunicationFinalizedCallback finalizedCallback;

    public AtlasJumpTestControllerImpl(BaseDeviceManager deviceManager, Executor callbackExecutor) {
        this.deviceManager = deviceManager;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void connect(Device device) {
        this.device = device;
        callbackExecutor.execute(() -> {
            // The callback field is read when the task runs, not when it is posted, so a callback
            // set right after connect still hears of it.
            if (resultsCallback != null) {
                resultsCallback.onDeviceConnected();
            }
        });
    }

    @Override
    public void startJumpTest() {
        // Without clearing, a new test would also score the previous test's jumps.
        jumps.clear();
        jumpTest = null;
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
        // Recalculated on every call, so jumps added since then count. For example, with four
        // jumps the result is INVALID_TOO_FEW_JUMPS (1).
        jumpTest = AtlasJumpTestCalculator.calculateJumpTestResults(jumps);
        // Captured in a final local because the callback runs later, when jumpTest may have been
        // replaced.
        final JumpTest results = jumpTest;
        callbackExecutor.execute(() -> {
            if (resultsCallback != null) {
                resultsCallback.onResultsCalculated(results);
            }
        });
    }

    @Override
    public void stopJumpTest() {
        jumpTest = AtlasJumpTestCalculator.calculateJumpTestResults(jumps);
        final int result = jumpTest.getResult();
        callbackExecutor.execute(() -> {
            if (resultsCallback != null) {
                resultsCallback.onJumpTestStopped(result);
            }
        });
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
        // Finalizing without a stop or results call still saves a scored test.
        if (jumpTest == null) {
            jumpTest = AtlasJumpTestCalculator.calculateJumpTestResults(jumps);
        }
        AtlasJumpTestManager manager = AtlasJumpTestManager.getInstance();
        manager.saveJumpTest(jumpTest);
        // Passes a copy, so later changes to the shared list don't reach the saved call's
        // argument.
        manager.saveJumps(new ArrayList<>(jumps));
        if (selfAssessment != null) {
            // Given the test's start, so a read of self-assessments over the test's time range
            // finds it.
            selfAssessment.setStart(jumpTest.getStart());
            manager.saveSelfAssessment(selfAssessment);
        }
        final int result = jumpTest.getResult();
        callbackExecutor.execute(() -> {
            if (finalizedCallback != null) {
                finalizedCallback.onJumpTestFinalized(result);
            }
        });
    }
}
