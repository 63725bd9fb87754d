/*
 * Builds a Device from an id, a Bluetooth serial number and a model taken from a BLE scan.
 */
package unnamed;

import com.ua.dalnelia.Device;

public interface DeviceFactory
{
    Device createDevice( int deviceId, String bluetoothSerialNumber, String modelFromBleScan );
}
