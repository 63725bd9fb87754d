package com.ua.qualevel.ui.oobe.gear.callbacks;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

/**
 * Answers the setup's gear lookup (AtlasOobeGearCallback.lookUpGearModel): the shoe's gear, or null
 * when none was found.
 */
public interface AtlasOobeGearLookupCallback {

    void onGearLookup(AtlasShoeData atlasShoeData);
}
