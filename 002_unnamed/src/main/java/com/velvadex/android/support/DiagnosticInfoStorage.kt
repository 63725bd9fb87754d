/*
 * Gives read access to stored device diagnostic values (a login flag, a device id, versions, a
 * model, an edition flag and log file URLs), plus a way to drop the URLs. The application context
 * is field-injected and the preferences open lazily on first read, so injection must be complete
 * before any property is used.
 */
package com.velvadex.android.support

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class DiagnosticInfoStorage @Inject constructor() {

    @Inject
    @ApplicationContext
    internal lateinit var context: Context

    private val supportPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "diagnostic_info_preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Each property re-reads its key on every access, so values written elsewhere appear without
     * reloading; an absent key gives false or null.
     */
    val samgungGearLogin: Boolean get() = supportPreferences.getBoolean("samsung_gear_login", false)
    val samsungGearDeviceId: String? get() = supportPreferences.getString("samsung_gear_device_id", null)
    val samsungGearHardwareVersion: String? get() = supportPreferences.getString("samsung_gear_hardware_ver", null)
    val samsungGearModel: String? get() = supportPreferences.getString("samsung_gear_model", null)
    val samsungGearPlatformVersion: String? get() = supportPreferences.getString("samsung_gear_platform_ver", null)
    val samsungGearFirmwareVersion: String? get() = supportPreferences.getString("samsung_gear_firmware_ver", null)
    val samsungGearUaEdition: Boolean get() = supportPreferences.getBoolean("samsung_gear_ua_edition", false)
    /**
     * An absent key yields a newly created empty set.
     */
    val samsungGearLogFileUrls: Set<String> get() = supportPreferences.getStringSet("samsung_gear_log_file_urls", HashSet())!!

    /**
     * Uses apply, so the getter above sees the removal at once and returns an empty set while the
     * disk write finishes later.
     */
    fun clearSamsungGearLogFileUrls() {
        supportPreferences
            .edit()
            .remove("samsung_gear_log_file_urls")
            .apply()
    }
}
