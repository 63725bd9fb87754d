package unnamed;

/**
 * A connection to one device of the device library ({@link BleDeviceConnection} for BLE): the
 * callbacks it tells of status changes and discovered features.
 */
public interface DeviceConnection {
    void addCallback(DeviceCallback callback);

    boolean removeCallback(DeviceCallback callback);
}
