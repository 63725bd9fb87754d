package com.ua.qualevel.control.shoehome.contracts;

import com.ua.qualevel.control.calibration.AtlasCalibrationManager;

/**
 * Gives the shoe home screens the app's shoe managers; the app hands its implementation to
 * AtlasUiManager.
 */
public interface AtlasShoeHomeLoader {

    AtlasCalibrationManager getAtlasCalibrationManager();
}
