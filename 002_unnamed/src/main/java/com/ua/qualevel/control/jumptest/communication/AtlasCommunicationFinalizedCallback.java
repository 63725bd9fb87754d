package com.ua.qualevel.control.jumptest.communication;

/**
 * Called once the current jump test has been finalized (saved with its result code).
 */
public interface AtlasCommunicationFinalizedCallback {
    void onJumpTestFinalized(int result);
}
