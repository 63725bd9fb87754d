package com.ua.dalnelia;

/**
 * Receives what a {@link DeviceScanner} finds.
 */
public interface DeviceScanCallback {

    /**
     * @param deviceFilter the filter the device matched
     */
    void onDeviceFound(DiscoveryResult discoveryResult, DeviceFilter deviceFilter);

    void onScanFailed(ScanFailure scanFailure);
}
