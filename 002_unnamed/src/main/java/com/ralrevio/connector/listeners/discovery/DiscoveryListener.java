package com.ralrevio.connector.listeners.discovery;

import com.ralrevio.connector.conn.connections.params.ConnectionParams;

/**
 * A DiscoveryListener is notified about devices as they are discovered.
 */
public interface DiscoveryListener {

    /**
     * A new device was discovered.
     * 
     * @param connectionParams the connection parameters of the discovered device
     */
    public void onDeviceDiscovered(ConnectionParams connectionParams);

    /**
     * A previously discovered device is no longer discoverable (moved out of
     * range, turned off, etc)
     * 
     * @param connectionParams the connection parameters of the lost device
     */
    public void onDiscoveredDeviceLost(ConnectionParams connectionParams);

    /**
     * The signal strength of a previously discovered device changed
     * 
     * @param connectionParams the connection parameters of the device
     * @param rssi the new signal strength
     */
    public void onDiscoveredDeviceRssiChanged(ConnectionParams connectionParams, int rssi);

}
