package unnamed;

/**
 * Supplies the Atlas shoe manager and the Atlas calibration manager.
 */
public interface DeviceManagerProvider {
    ShoeCalibrationManager getAtlasCalibrationManager();

    AtlasShoeManager getShoeManager();
}
