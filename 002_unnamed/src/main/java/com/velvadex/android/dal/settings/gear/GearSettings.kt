package com.velvadex.android.dal.settings.gear

import com.velvadex.android.dal.settings.SettingsRoomEntity
import java.io.Serializable

/**
 * This represents the GearSettings stored within the local Android database
 */
data class GearSettings(
    /*
    The id of the gear that is associated with the user
     */
    var userGearId: String? = null,

    /**
     * The id of the gear
     */

    var gearId: String? = null,

    var gearThumbnailUrl: String? = null,

    var gearDeviceAddress: String? = null
) : SettingsRoomEntity(), Serializable
