/*
 * Maps five fixed app-type keys to an image resource id and a header string resource id, filled
 * once when the helper is built. Both getters look the key up in the same map and return 0 when it
 * is absent.
 */
package com.velvadex.android.activity.device

import com.velvadex.android.R
import javax.inject.Inject

class AppsDevicesPhotoHelper @Inject constructor() {
    private val map: HashMap<String, AppDevicesPairs> = HashMap<String, AppDevicesPairs>()

    init {
        map["garmin_connect"] = AppDevicesPairs(R.drawable.garmin_connect, R.string.garminConnectHeader)
        map["withings"] = AppDevicesPairs(R.drawable.withings_connect, R.string.withingsConnectHeader)
        map["myfitnesspal"] = AppDevicesPairs(R.drawable.mfp_connect, R.string.mfpConnectedHeader)
        map["shealth"] = AppDevicesPairs(R.drawable.shealth_connect, R.string.sHealthConnectHeader)
        map["suunto"] = AppDevicesPairs(R.drawable.suunto_connect, R.string.suuntoConnectHeader)
    }

    /**
     * Lookup is an exact, case-sensitive match, so "Suunto" misses "suunto" and yields 0. Callers
     * must treat 0 as no text, since Android never assigns 0 as a resource id.
     */
    fun getAppConnectText(appType: String): Int {
        val appDevicesPairs = map[appType]
        return appDevicesPairs?.titleResource ?: 0
    }

    /**
     * For example, "withings" gives R.drawable.withings_connect, and an unknown key gives 0.
     */
    fun getAppImageResource(appType: String): Int {
        val appDevicesPairs = map[appType]
        return appDevicesPairs?.imgResource ?: 0
    }
}
