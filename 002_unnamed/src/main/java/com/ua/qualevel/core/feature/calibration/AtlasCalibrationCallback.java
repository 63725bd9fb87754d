package com.ua.qualevel.core.feature.calibration;

import unnamed.CalibrationFactorCallback;

/**
 * Hears a shoe's workout calibration factor as it is read or written (core.AtlasConnection's
 * calibration feature).
 */
public interface AtlasCalibrationCallback extends CalibrationFactorCallback {
}
