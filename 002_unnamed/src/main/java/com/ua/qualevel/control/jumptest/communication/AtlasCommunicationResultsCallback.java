package com.ua.qualevel.control.jumptest.communication;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * Receives the jump test calculated from the jumps of the current test.
 */
public interface AtlasCommunicationResultsCallback {
    void onResultsCalculated(JumpTest jumpTest);
}
