package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

import java.util.List;

/**
 * The device information characteristics a device offers.
 */
public interface DeviceInfoFeature extends BleDeviceFeature {
    List getCharacteristicUuids();

    /** Reads the hardware revision; the answer (null when the read failed) comes to the callback. */
    void requestHardwareRevision(HardwareRevisionReadCallback callback, long timeout);

    /** Reads the firmware revision; the answer (null when the read failed) comes to the callback. */
    void requestFirmwareRevision(FirmwareReadCallback callback, long timeout);
}
