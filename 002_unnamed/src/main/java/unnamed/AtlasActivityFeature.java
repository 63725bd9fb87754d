package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/** A shoe pod's daily activity (today's steps). */
public interface AtlasActivityFeature extends BleDeviceFeature {
}
