package com.ua.dalnelia;

/**
 * A device a scan found, with its signal strength when the scan measured one. Devices already
 * connected to the phone are reported without a signal strength and marked connected.
 */
public class DiscoveryResult {

    private final Device device;
    private final Integer rssi;
    private boolean isConnected;

    public DiscoveryResult(Device device, Integer rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public Device getDevice() {
        return device;
    }

    public Integer getRssi() {
        return rssi;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
