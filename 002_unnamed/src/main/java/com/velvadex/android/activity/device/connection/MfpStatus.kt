package com.velvadex.android.activity.device.connection

/**
 * Indicates mfp connection status
 */
enum class MfpStatus {
    /**
     * Separate from MFP_INSTALLED_NOT_CONNECTED so the UI can tell "install the app" apart from
     * "connect it".
     */
    MFP_NOT_INSTALLED,
    MFP_INSTALLED_NOT_CONNECTED,
    MFP_CONNECTED
}
