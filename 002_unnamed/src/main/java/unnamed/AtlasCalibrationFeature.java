package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/**
 * A shoe pod's calibration factor (its workout data characteristic); AtlasCalibrationWriter writes it.
 */
public interface AtlasCalibrationFeature extends BleDeviceFeature {
}
