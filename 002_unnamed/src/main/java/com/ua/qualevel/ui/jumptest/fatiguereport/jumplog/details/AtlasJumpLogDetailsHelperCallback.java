package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

/**
 * Told once the details helper has read the jump test, its jumps, its self-assessment and the
 * previous test; success is false when the jump test itself was not found.
 */
public interface AtlasJumpLogDetailsHelperCallback {
    void onDataRetrievalCompleted(boolean success);
}
