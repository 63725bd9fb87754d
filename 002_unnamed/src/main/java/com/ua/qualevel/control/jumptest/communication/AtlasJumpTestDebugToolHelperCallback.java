package com.ua.qualevel.control.jumptest.communication;

/**
 * Told when the debug tool has cleared all stored jump data.
 */
public interface AtlasJumpTestDebugToolHelperCallback {
    void onDataCleared();
}
