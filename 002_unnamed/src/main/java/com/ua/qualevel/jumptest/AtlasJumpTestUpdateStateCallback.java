package com.ua.qualevel.jumptest;

/**
 * The purpose of this callback is to alert implementors of when a jump test starts and stops.
 */
interface AtlasJumpTestUpdateStateCallback {

    /**
     * Allows the client to start/stop the jump test.
     */
    void onWriteJumpTestMode(String token, int mode);

}
