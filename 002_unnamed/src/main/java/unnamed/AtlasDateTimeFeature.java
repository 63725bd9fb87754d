package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/** A shoe pod's clock (its date-time characteristic). */
public interface AtlasDateTimeFeature extends BleDeviceFeature {
}
