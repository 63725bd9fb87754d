package com.velvadex.android.device.atlas;

/**
 * Hears the shoe's battery level: it is kept in the shoe's cache.
 */
public final class AtlasShoe$MyBatteryCallback {
    private final AtlasDeviceWrapper wrapper;

    public AtlasShoe$MyBatteryCallback(AtlasDeviceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onBatteryLevel(int level) {
        wrapper.getDeviceWrapperCache().updateFromBatteryRead(level);
    }
}
