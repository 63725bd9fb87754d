package com.velvadex.android.device.atlas

/**
 * Lists the states a scan can report: start, stop or failure.
 */
enum class AtlasScanStatus {
    SCAN_START,
    SCAN_STOP,
    SCAN_FAILURE
}
