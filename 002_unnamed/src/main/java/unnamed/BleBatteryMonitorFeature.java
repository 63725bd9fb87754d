package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/** A device's battery level (the standard battery level characteristic). */
public interface BleBatteryMonitorFeature extends BleDeviceFeature {
}
