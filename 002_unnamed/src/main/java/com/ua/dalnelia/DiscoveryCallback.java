package com.ua.dalnelia;

/**
 * Follows a device scan: its start and end, each device found or seen again, and failures.
 */
public interface DiscoveryCallback {

    void onDeviceDiscovered(DiscoveryResult discoveryResult);

    void onDeviceUpdated(DiscoveryResult discoveryResult);

    void onScanFailed(ScanFailure scanFailure);

    void onScanStarted();

    void onScanStopped();
}
