package com.ua.qualevel.ui.oobe.gear.callbacks;

import com.ua.qualevel.ui.oobe.gear.AtlasGearCreationBundle;

/**
 * The app's side of the gear creation step of the shoe setup, handed to AtlasUiManager.
 */
public interface AtlasOobeGearCallback {

    void register();

    void unRegister();

    void lookUpGearModel(int modelNumber, int colorId, AtlasOobeGearLookupCallback callback);

    void startGearCreation(AtlasGearCreationBundle creationBundle, AtlasOobeGearCompletionCallback completionCallback);
}
