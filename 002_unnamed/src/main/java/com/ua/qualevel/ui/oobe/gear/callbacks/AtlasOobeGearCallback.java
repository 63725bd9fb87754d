package com.ua.qualevel.ui.oobe.gear.callbacks;

/**
 * The app's side of the gear creation step of the shoe setup, handed to AtlasUiManager.
 */
public interface AtlasOobeGearCallback {
}
