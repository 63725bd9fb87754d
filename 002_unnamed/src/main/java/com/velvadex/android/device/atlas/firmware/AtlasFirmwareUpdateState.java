package com.velvadex.android.device.atlas.firmware;

/**
 * Whether a shoe's pod has a firmware update: none, one it may take, one it must take, or one this
 * app version cannot install.
 */
public enum AtlasFirmwareUpdateState {
    NONE,
    AVAILABLE,
    REQUIRED,
    APP_VERSION_NOT_SUPPORTED
}
