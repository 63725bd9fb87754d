package com.velvadex.android.device.atlas;

import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.velvadex.android.common.MmfLogger;

import unnamed.CompletionListener;

/** The shoe's answer to the stop of a workout recording: the wrapper's workout state becomes inactive. */
public final class AtlasShoe$StopWorkoutCallback implements CompletionListener {
    private final AtlasDeviceWrapper wrapper;

    public AtlasShoe$StopWorkoutCallback(AtlasDeviceWrapper wrapper, int unused) {
        this.wrapper = wrapper;
    }

    @Override
    public void onComplete(Exception e) {
        if (e != null) {
            MmfLogger.error(AtlasDeviceWrapper.class, "stop workout failed", e);
            return;
        }
        AtlasDeviceWrapper.setWorkoutState(wrapper, AtlasWorkoutState.INACTIVE);
    }
}
