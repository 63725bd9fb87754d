package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The device information a device offers in full: its serial number, hardware and firmware
 * revisions.
 */
public final class DeviceInformationHandler implements BleDeviceFeature {
    public static final List<UUID> REQUIRED_UUIDS = Arrays.asList(
            ControlPointType.SERIAL_NUMBER_STRING.uuid,
            ControlPointType.HARDWARE_REVISION_STRING.uuid,
            ControlPointType.FIRMWARE_REVISION_STRING.uuid);
    public BleDeviceConnection connection;
    public Executor executor;
}
