package com.ua.qualevel.core;

import com.ua.qualevel.core.feature.advertisingData.AdvertisingDataReadCallback;
import com.ua.qualevel.core.feature.calibration.AtlasCalibrationCallback;
import com.ua.qualevel.core.feature.deviceinfo.callbacks.AtlasLifetimeStatsCallback;

/**
 * A shoe's connection as the setup's gear step reads it (AtlasOobeGearCreationPresenter): its
 * lifetime stats, its workout calibration factor and its advertising data. The pod's connection,
 * unnamed.AtlasDeviceConnection, gives them from the features it discovered; a getter answers null
 * when the pod offers no such feature.
 */
public interface AtlasConnection {

    boolean isConnected();

    LifetimeStatsFeature getLifetimeStatsFeature();

    CalibrationFeature getCalibrationFeature();

    AdvertisingDataFeature getAdvertisingDataFeature();

    interface LifetimeStatsFeature {
        void readLifetimeStats(AtlasLifetimeStatsCallback callback);
    }

    interface CalibrationFeature {
        void readWorkoutCalibrationFactor(AtlasCalibrationCallback callback);
    }

    interface AdvertisingDataFeature {
        void getAdvertisingData(AdvertisingDataReadCallback callback);
    }
}
