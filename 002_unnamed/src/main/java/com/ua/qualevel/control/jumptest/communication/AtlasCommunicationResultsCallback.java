package com.ua.qualevel.control.jumptest.communication;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * Receives what the jump test controller reports: that the shoe connected or disconnected, that the
 * test stopped, and the jump test calculated from its jumps.
 */
public interface AtlasCommunicationResultsCallback {
    void onDeviceConnected();

    void onDeviceDisconnected();

    void onJumpTestStopped(int status);

    void onResultsCalculated(JumpTest jumpTest);
}
