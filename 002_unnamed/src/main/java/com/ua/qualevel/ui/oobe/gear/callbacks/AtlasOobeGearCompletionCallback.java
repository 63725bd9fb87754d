package com.ua.qualevel.ui.oobe.gear.callbacks;

/**
 * Ends the setup's gear creation (AtlasOobeGearCallback.startGearCreation): success, or a failure
 * with its message and error (1: no connectivity, 2: any other failure).
 */
public interface AtlasOobeGearCompletionCallback {

    void onSuccess();

    void onFailure(String message, int error);
}
