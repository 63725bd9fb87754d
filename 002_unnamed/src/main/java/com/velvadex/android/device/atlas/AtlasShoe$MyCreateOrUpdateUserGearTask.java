package com.velvadex.android.device.atlas;

import com.ua.zenvenix.gear.user.UserGear;
import com.velvadex.android.common.MmfLogger;

/**
 * The shoe's gear update (AtlasDeviceWrapper.updateUserGear), off the main thread: the user's gear
 * for the shoe's serial number fills the shoe's cache and the shoe home's entry; the wrapper then
 * forgets the task, so the next complete read can start another.
 */
public final class AtlasShoe$MyCreateOrUpdateUserGearTask {
    private final AtlasDeviceWrapper wrapper;
    private volatile boolean running;

    public AtlasShoe$MyCreateOrUpdateUserGearTask(AtlasDeviceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public boolean isRunning() {
        return running;
    }

    public void execute() {
        running = true;
        new Thread(() -> {
            try {
                UserGear userGear = wrapper.selectedGearManager.getUserGearForSerialNumber(wrapper.getSerialNumber());
                if (userGear != null) {
                    wrapper.updateUserGearCache(userGear);
                    wrapper.atlasShoeManager.updateAtlasShoe(wrapper.getShoeData());
                } else {
                    MmfLogger.error(AtlasDeviceWrapper.class, "No user gear for the shoe " + wrapper.getSerialNumber());
                }
            } finally {
                running = false;
                AtlasDeviceWrapper.clearCreateOrUpdateUserGearTask(wrapper);
            }
        }, "AtlasUserGearUpdate").start();
    }
}
