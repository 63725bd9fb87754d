package com.ua.qualevel.ui.oobe.firmware;

/**
 * The app's side of the firmware update steps of the shoe setup, handed to AtlasUiManager.
 */
public interface AtlasOobeFirmwareIntegrationCallback {
}
