package com.ua.qualevel.jumptest;

/**
 * The purpose of this callback is to alert implementors of when a jump test starts and stops.
 */
public interface AtlasJumpTestNotificationCallback {

    /**
     * Called when a jump test is started. It will continue until {@link #onJumpTestStopped(String)} is called.
     */
    void onJumpTestStarted(String token);

    /**
     * Called when the jump test is over.
     */
    void onJumpTestStopped(String token);

    /**
     * Called when there are measurement updates.
     */
    void onJumpMeasurementsUpdate(AtlasJumpTestMeasurements atlasJumpTestMeasurements);

}
