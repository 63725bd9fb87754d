package com.velvadex.android.device.atlas;

import java.util.Date;

/**
 * Hears the shoe's steps since midnight (command 35 of AtlasDeviceWrapper.requestShoeTodaysStepsFromShoe):
 * they are cached with the time of the read and shown, then the gear latch lets the gear update run.
 */
public final class AtlasShoe$MyAtlasDeviceInfoReadTodaysStepsCallback {
    private final AtlasDeviceWrapper wrapper;

    public AtlasShoe$MyAtlasDeviceInfoReadTodaysStepsCallback(AtlasDeviceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onTodaysStepsRead(int steps, Exception error) {
        if (error == null) {
            wrapper.getDeviceWrapperCache().updateFromTodaysStepsRead(steps, new Date());
        }
        wrapper.atlasDataEmitter.updateAtlasTodaysSteps(wrapper.getTodaysStepsSyncDateCache(), wrapper.getTodaysStepsCache(), wrapper.getDeviceAddress());
        wrapper.updateGearLatch.releaseTodaysSteps();
    }
}
