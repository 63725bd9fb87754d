package com.velvadex.android.device.atlas;

import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.velvadex.android.common.MmfLogger;

import unnamed.CompletionListener;

/** The shoe's answer to the start of a workout recording: the wrapper's workout state becomes active. */
public final class AtlasShoe$StartWorkoutCallback implements CompletionListener {
    private final AtlasDeviceWrapper wrapper;

    public AtlasShoe$StartWorkoutCallback(AtlasDeviceWrapper wrapper, int unused) {
        this.wrapper = wrapper;
    }

    @Override
    public void onComplete(Exception e) {
        if (e != null) {
            MmfLogger.error(AtlasDeviceWrapper.class, "start workout failed", e);
            return;
        }
        AtlasDeviceWrapper.setWorkoutState(wrapper, AtlasWorkoutState.ACTIVE);
    }
}
