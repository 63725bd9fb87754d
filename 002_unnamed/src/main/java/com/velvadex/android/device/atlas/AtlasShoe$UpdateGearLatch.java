package com.velvadex.android.device.atlas;

/**
 * Holds back AtlasDeviceWrapper.updateUserGear while the lifetime stats or today's steps are being
 * read from the shoe; when the last awaited read is released, the gear update runs.
 */
public final class AtlasShoe$UpdateGearLatch {
    private final AtlasDeviceWrapper wrapper;
    private boolean waitForLifeStats;
    private boolean waitForTodaysSteps;

    public AtlasShoe$UpdateGearLatch(AtlasDeviceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public synchronized boolean isWaiting() {
        return waitForLifeStats || waitForTodaysSteps;
    }

    public synchronized void setWaitForLifeStats() {
        waitForLifeStats = true;
    }

    public synchronized void setWaitForTodaysSteps() {
        waitForTodaysSteps = true;
    }

    public void releaseLifeStats() {
        synchronized (this) {
            waitForLifeStats = false;
        }
        wrapper.updateUserGear();
    }

    public void releaseTodaysSteps() {
        synchronized (this) {
            waitForTodaysSteps = false;
        }
        wrapper.updateUserGear();
    }
}
