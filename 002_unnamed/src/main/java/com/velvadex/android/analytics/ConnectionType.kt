package com.velvadex.android.analytics

/**
 * The network the phone had when the recording's first GPS fix came: Wi-Fi (INTERNET), cellular, or none known (NA).
 */
enum class ConnectionType(val analyticsName: String) {
    INTERNET("internet"),
    CELLULAR("cellular"),
    NA("na")
}
