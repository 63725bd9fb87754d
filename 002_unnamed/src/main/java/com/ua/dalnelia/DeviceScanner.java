package com.ua.dalnelia;

/**
 * Scans for devices of one radio technology and reports them to its {@link DeviceScanCallback}.
 */
public interface DeviceScanner {

    boolean startScan(DeviceFilter deviceFilter);

    boolean startScan(DeviceFilter deviceFilter, ScanPower scanPower);

    boolean stopScan();

    /**
     * Reports the matching devices that are already connected to the phone.
     */
    void getConnectedDevices(DeviceFilter deviceFilter);

    void setDeviceScanCallback(DeviceScanCallback deviceScanCallback);
}
