package com.ua.dalnelia;

/**
 * The last connection state reported for one device: the BluetoothProfile state (2 is connected)
 * and the status of the change (0 when it came without an error).
 */
public class ConnectionState {

    private final String deviceAddress;
    private final int currentState;
    private final int status;

    public ConnectionState(String deviceAddress, int currentState, int status) {
        this.deviceAddress = deviceAddress;
        this.currentState = currentState;
        this.status = status;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getStatus() {
        return status;
    }
}
