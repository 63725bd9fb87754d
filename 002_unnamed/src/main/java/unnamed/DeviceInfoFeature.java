package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

import java.util.List;

/**
 * The device information characteristics a device offers.
 */
public interface DeviceInfoFeature extends BleDeviceFeature {
    List getCharacteristicUuids();
}
