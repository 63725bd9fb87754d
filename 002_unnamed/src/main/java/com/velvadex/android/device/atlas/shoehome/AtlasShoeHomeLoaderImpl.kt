package com.velvadex.android.device.atlas.shoehome

import com.ua.qualevel.control.shoehome.contracts.AtlasShoeHomeLoader
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.calibration.AtlasShoeCalibrationManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import unnamed.DeviceManagerProvider

/**
 * Hands the shoe screens the app's shoe managers: the shoe home's shoes, and the calibration
 * manager that fetches a shoe's workouts and writes its calibration factor (also the shoe library's
 * AtlasShoeHomeLoader, whose calibration screens take the same manager).
 */
@Singleton
class AtlasShoeHomeLoaderImpl @Inject constructor(
    private val atlasShoeManager: AtlasShoeManagerImpl,
    atlasWorkoutFetcherProvider: Provider<AtlasWorkoutFetcher>,
    deviceManagerWrapper: DeviceManagerWrapper
) : DeviceManagerProvider, AtlasShoeHomeLoader {

    private val atlasCalibrationManager =
        AtlasShoeCalibrationManager(atlasWorkoutFetcherProvider, deviceManagerWrapper)

    override fun getShoeManager(): AtlasShoeManagerImpl = atlasShoeManager

    override fun getAtlasCalibrationManager(): AtlasShoeCalibrationManager = atlasCalibrationManager
}
