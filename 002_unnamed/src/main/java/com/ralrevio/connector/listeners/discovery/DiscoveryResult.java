/*
 * Holds an immutable pair of outcome codes for one discovery request, one for the BTLE radio and
 * one for the ANT radio, so each radio reports its own result.
 */
package com.ralrevio.connector.listeners.discovery;

public class DiscoveryResult {
    
    /**
     * A shared instance that reports FAILED for both radios; its fields are final, so it can be
     * reused.
     */
    public static final DiscoveryResult FAILED = new DiscoveryResult(DiscoveryResultCode.FAILED, DiscoveryResultCode.FAILED);
    
    /**
     * The same code set is used for both radios, and one result may carry a different code for
     * each.
     */
    public static enum DiscoveryResultCode {
        SUCCESS,
        HARDWARE_NOT_SUPPORTED,    // Hardware does not support
        DISCOVERY_ALREADY_IN_PROGRESS,
        HARDWARE_NOT_ENABLED,      // Hardware disabled
        FAILED
    }
    
    private final DiscoveryResultCode btleDiscoveryResultCode;
    private final DiscoveryResultCode antDiscoveryResultCode;
    
    public DiscoveryResult(DiscoveryResultCode btleDiscoveryResultCode, DiscoveryResultCode antDiscoveryResultCode) {
        this.btleDiscoveryResultCode = btleDiscoveryResultCode;
        this.antDiscoveryResultCode = antDiscoveryResultCode;
    }

    public DiscoveryResultCode getBtleDiscoveryResultCode() {
        return btleDiscoveryResultCode;
    }

    public DiscoveryResultCode getAntDiscoveryResultCode() {
        return antDiscoveryResultCode;
    }

    @Override
    public String toString() {
        // Prints both codes, for example "DiscoveryResult [btle=SUCCESS,
        // ant=HARDWARE_NOT_ENABLED]".
        return "DiscoveryResult [btle=" + btleDiscoveryResultCode + ", ant=" + antDiscoveryResultCode + "]";
    }

}
