package com.ua.qualevel.control.jumptest;

/**
 * The jump test debug tool's settings: whether a second jump test on the same day is checked.
 */
public class AtlasJumpTestDebugToolPreferenceManager {

    private static AtlasJumpTestDebugToolPreferenceManager instance;

    private boolean shouldPerformSameDayJumpTestVerification = true;

    public static synchronized AtlasJumpTestDebugToolPreferenceManager sharedInstance() {
        if (instance == null) {
            instance = new AtlasJumpTestDebugToolPreferenceManager();
        }
        return instance;
    }

    public synchronized boolean getShouldPerformSameDayJumpTestVerification() {
        return shouldPerformSameDayJumpTestVerification;
    }

    public synchronized void setShouldPerformSameDayJumpTestVerification(boolean shouldPerform) {
        shouldPerformSameDayJumpTestVerification = shouldPerform;
    }
}
