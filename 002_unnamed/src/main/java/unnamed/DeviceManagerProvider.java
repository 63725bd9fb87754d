/*
 * Extends the shoe home loader contract with accessors for the calibration manager and the shoe
 * manager.
 */
package unnamed;

import com.ua.qualevel.control.calibration.AtlasCalibrationManager;

public interface DeviceManagerProvider extends com.ua.qualevel.control.shoehome.contracts.AtlasShoeHomeLoader {
    AtlasCalibrationManager getAtlasCalibrationManager();

    AtlasShoeManager getShoeManager();
}
