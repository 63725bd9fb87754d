package com.velvadex.android.device.atlas.calibration;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasWorkoutFetcher;
import com.ua.qualevel.control.calibration.AtlasCalibrationCallback;
import com.ua.qualevel.control.calibration.AtlasCalibrationManager;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback;
import com.ua.dalnelia.Device;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import unnamed.Checks;
import unnamed.CachePolicy;
import unnamed.Logger3;

/**
 * Manager for handling workout fetching for Atlas shoe calibration.
 */
public class AtlasShoeCalibrationManager implements AtlasCalibrationManager {

    private static final String TAG = AtlasShoeCalibrationManager.class.getSimpleName();

    private DeviceManagerWrapper deviceManagerWrapper;
    private Provider<AtlasWorkoutFetcher> atlasFetchWorkoutsTaskProvider;
    /**
     * Keyed by the shoe's device address; a later fetch for the same shoe replaces the earlier one.
     */
    private Map<String, AtlasWorkoutFetcher> atlasFetchWorkoutsTaskMap;

    public AtlasShoeCalibrationManager(Provider<AtlasWorkoutFetcher> atlasFetchWorkoutsTaskProvider, DeviceManagerWrapper deviceManagerWrapper) {
        this.atlasFetchWorkoutsTaskProvider = atlasFetchWorkoutsTaskProvider;
        this.atlasFetchWorkoutsTaskMap = new HashMap<>();
        this.deviceManagerWrapper = deviceManagerWrapper;
    }

    /**
     * Cancels the workout fetch started for the given shoe, if any.
     * @param shoeData the shoe that is being fetched
     */
    @Override
    public void cancelWorkoutFetch(AtlasShoeData shoeData) {
        // Only the most recent fetch for this shoe can be cancelled. The entry is left in the map
        // after cancelling, and a null shoeData throws.
        AtlasWorkoutFetcher atlasFetchWorkoutsTask = atlasFetchWorkoutsTaskMap.get(shoeData.getDeviceAddress());
        if (atlasFetchWorkoutsTask != null) {
            atlasFetchWorkoutsTask.cancel();
        }
    }

    /**
     * Fetches the workouts of the given shoe from the network.
     * @param atlasShoe the Atlas shoe whose workouts are being fetched
     * @param shoeWorkoutsCallback callback for workouts
     */
    @Override
    public void fetchWorkoutsForShoe(AtlasShoeData atlasShoe, AtlasShoeWorkoutCallback shoeWorkoutsCallback)
            throws IllegalArgumentException {

        // A null shoe is only logged, while a null callback below goes through Checks.fail.
        if (atlasShoe == null) {
            Logger3.error("Atlas shoe should not be null!");
            return;
        }

        if (shoeWorkoutsCallback == null) {
            Checks.fail("atlasShoeWorkoutCallback should not be null!");
            return;
        }

        AtlasWorkoutFetcher atlasFetchWorkoutsTask = atlasFetchWorkoutsTaskProvider.get();
        // Stored before fetching so a cancel issued during the fetch can find it.
        atlasFetchWorkoutsTaskMap.put(atlasShoe.getDeviceAddress(), atlasFetchWorkoutsTask);

        // NETWORK_ONLY skips any cached results, so calibration always works from server data.
        atlasFetchWorkoutsTask.fetchWorkouts(atlasShoe, CachePolicy.NETWORK_ONLY, shoeWorkoutsCallback);
    }

    public double getCalibrationFactor(Device device) {
        if(device == null) {
            Logger3.info(TAG + ": Device was null");
            // Zero signals that no factor is known, both for a null device and for an unremembered
            // one.
            return 0;
        }

        String mac = device.getAddress();
        AtlasDeviceWrapper atlas = deviceManagerWrapper.getRememberedAtlasDevice(mac);
        if(atlas == null) {
            Logger3.info(TAG + ": AtlasShoe was null for %s", mac);
            return 0;
        }
        return atlas.getCalibrationFactor();
    }

    @Override
    public void setCalibrationFactor(double factor, Device shoe, AtlasCalibrationCallback callback) {
        // Unlike getCalibrationFactor, there are no null checks: a null shoe or an unremembered
        // device throws NullPointerException.
        AtlasDeviceWrapper atlasShoe = deviceManagerWrapper.getRememberedAtlasDevice(shoe.getAddress());
        atlasShoe.writeCalibrationFactor(factor, callback);
    }
}
