package com.ua.qualevel.control.jumptest.communication;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * Receives what the jump test controller reports: that the test stopped, and the jump test calculated from its jumps.
 */
public interface AtlasCommunicationResultsCallback {
    void onJumpTestStopped(int status);

    void onResultsCalculated(JumpTest jumpTest);
}
