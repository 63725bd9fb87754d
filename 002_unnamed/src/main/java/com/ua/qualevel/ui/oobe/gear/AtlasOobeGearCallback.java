/*
 * Gear creation hooks: the gear activity registers, starts creation with a bundle, and unregisters
 * on stop.
 */
package com.ua.qualevel.ui.oobe.gear;

import com.ua.qualevel.ui.oobe.AtlasGearCreationBundle;

public interface AtlasOobeGearCallback {

    void register();

    void unRegister();

    void startGearCreation(AtlasGearCreationBundle creationBundle, AtlasOobeGearCompletionCallback completionCallback);
}
