package com.ua.qualevel.control.shoehome.callbacks;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

/**
 * Registered per pod address with the shoe manager: told when the shoe's firmware update state
 * changes and when an update has completed.
 */
public interface AtlasShoeFirmwareUpdateCallback {

    void onFirmwareUpdate(AtlasShoeData atlasShoeData);

    void onFirmwareComplete(AtlasShoeData atlasShoeData);
}
