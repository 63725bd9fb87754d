package com.velvadex.android.device.atlas;

import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.velvadex.android.common.MmfLogger;

import unnamed.CompletionListener;

/**
 * The shoe's answer to the stop that AtlasDeviceWrapper.importWorkoutFile sends before a sync: once
 * the workout is stopped, the workouts are read from the shoe.
 */
public final class AtlasShoe$MyWorkoutSyncWorkoutCallback implements CompletionListener {
    private final AtlasDeviceWrapper wrapper;

    public AtlasShoe$MyWorkoutSyncWorkoutCallback(AtlasDeviceWrapper wrapper, int unused) {
        this.wrapper = wrapper;
    }

    @Override
    public void onComplete(Exception e) {
        if (e != null) {
            MmfLogger.error(AtlasDeviceWrapper.class, "stop workout before sync failed", e);
            return;
        }
        AtlasDeviceWrapper.setWorkoutState(wrapper, AtlasWorkoutState.INACTIVE);
        wrapper.syncWorkoutsFromShoe();
    }
}
