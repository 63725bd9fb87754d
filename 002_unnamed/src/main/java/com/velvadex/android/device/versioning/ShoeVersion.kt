package com.velvadex.android.device.versioning

/**
 * The app's name for a shoe pod's version (qualevel's AtlasDeviceVersion), told by the hardware
 * revision the pod reports: "revB" for V2, "UBC01..." for V2X.
 */
enum class ShoeVersion(vararg val hardwareRevisions: String) {
    SHOE_VERSION_UNKNOWN,
    SHOE_VERSION_V2("revB"),
    SHOE_VERSION_V2X("UBC01", "UBC01-F001-H1000", "UBC01-F101-H2000")
}
