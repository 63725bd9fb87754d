package com.velvadex.android.device.atlas;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;
import unnamed.FirmwareUpdateStateListener;

import javax.inject.Inject;

import unnamed.FirmwareUpdateStateCallback;

/**
 * The wrapper of a connected or remembered second-generation shoe (an AtlasV2Device or
 * AtlasV2FallbackDevice pod). Its connection, sync, gear and log download are AtlasShoe's; it adds
 * the firmware state, asked of the firmware update manager from the shoe's cached data.
 */
public class AtlasV2Shoe extends AtlasShoe {

    @Inject
    AtlasFirmwareUpdateManager atlasFirmwareUpdateManager;

    @Inject
    public AtlasV2Shoe() {
        super();
    }

    /**
     * Asks the firmware update manager, off the main thread, for this shoe's update state (from its
     * cached firmware, model and hardware); the callback hears the state, or null with the error.
     */
    @Override
    public void getUpdateState(final FirmwareUpdateStateListener callback) {
        atlasFirmwareUpdateManager.getFirmwareUpdateState(getShoeData(), new FirmwareUpdateStateCallback() {
            @Override
            public void onGetFirmwareUpdateState(AtlasShoeData shoe, AtlasFirmwareUpdateState state, Exception error) {
                callback.onUpdateStateRetrieved(state, error);
            }
        });
    }

    /** Workouts recorded by the pod count as the shoe's, as for every Atlas shoe. */
    @Override
    public String getAttribution() {
        return "ua_footpod";
    }

    /** Second-generation pods can be reset, so the reset is reported. */
    @Override
    public boolean shouldShowResetAnalytics() {
        return true;
    }

    @Override
    public PendingWorkoutSource getWorkoutSource() {
        return PendingWorkoutSource.ATLAS_V2_WORKOUT_FILE;
    }
}
