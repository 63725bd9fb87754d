/*
 * A fixed table of troubleshooting pages. Each constant pairs an image, a title and a description
 * resource with a flag for showing a button and a string for analytics. The enum holds data only:
 * callers pick a constant and read its fields. The pairing tips use analytics values that start
 * with "pairing_", and the shoe tips use values that start with "shoe_troubleshooting_".
 */
package com.ua.qualevel.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class AtlasConnectionTroubleshootingPayload(
    @DrawableRes val imageId: Int,
    @StringRes val titleId: Int,
    @StringRes val subtextId: Int,
    val showButton: Boolean,
    val analyticsValue: String,
) {
    INTRO(
        imageId = R.drawable.ic_troubleshooting_connection_error,
        titleId = R.string.ua_devices_atlas_oobe_troubleshooting_page_title,
        subtextId = R.string.ua_devices_atlas_oobe_troubleshooting_page_description,
        showButton = true,
        analyticsValue = ""
    ),
    /**
     * MULTIPLE_SHOES and MOVE_AWAY share the same image, title and description. They differ only
     * in showButton and analyticsValue, so a lookup by resource id cannot tell them apart.
     */
    MULTIPLE_SHOES(
        imageId = R.drawable.isolate_shoe,
        titleId = R.string.ua_devices_atlas_oobe_tip_move_away_title,
        subtextId = R.string.ua_devices_atlas_oobe_tip_move_away_description,
        showButton = true,
        analyticsValue = "pairing_multiple_shoes",
    ),
    WEAK_SIGNAL(
        imageId = R.drawable.phonenearshoe,
        titleId = R.string.ua_devices_atlas_oobe_carousel_near_shoe_title,
        subtextId = R.string.ua_devices_atlas_oobe_carousel_near_shoe_description,
        showButton = true,
        analyticsValue = "pairing_low_signal",
    ),
    /**
     * NO_SHOES reuses SHOE_ON_SIDE's image but has its own title and description.
     */
    NO_SHOES(
        imageId = R.drawable.shoe_on_side,
        titleId = R.string.ua_devices_atlas_oobe_carousel_move_shoe_title,
        subtextId = R.string.ua_devices_atlas_oobe_carousel_move_shoe_description,
        showButton = true,
        analyticsValue = "pairing_no_shoes_found",
    ),
    /**
     * Every constant from SET_FLAT through CHECK_CONNECTION has showButton false, while the
     * pairing pages before them all show a button.
     */
    SET_FLAT(
        imageId = R.drawable.shoe_flat_timer,
        titleId = R.string.ua_devices_atlas_oobe_carousel_flat_shoe_title,
        subtextId = R.string.ua_devices_atlas_oobe_carousel_flat_shoe_description,
        showButton = false,
        analyticsValue = "shoe_troubleshooting_flat",
    ),
    SET_UPSIDE_DOWN(
        imageId = R.drawable.laces_down_illustration,
        titleId = R.string.ua_devices_atlas_oobe_tip_right_laces_down_title,
        subtextId = R.string.ua_devices_atlas_oobe_tip_right_laces_down_description,
        showButton = false,
        analyticsValue = "shoe_troubleshooting_invert",
    ),
    SHOE_ON_SIDE(
        imageId = R.drawable.shoe_on_side,
        titleId = R.string.ua_devices_atlas_oobe_tip_right_side_title,
        subtextId = R.string.ua_devices_atlas_oobe_tip_right_side_description,
        showButton = false,
        analyticsValue = "shoe_troubleshooting_side",
    ),
    MOVE_AWAY(
        imageId = R.drawable.isolate_shoe,
        titleId = R.string.ua_devices_atlas_oobe_tip_move_away_title,
        subtextId = R.string.ua_devices_atlas_oobe_tip_move_away_description,
        showButton = false,
        analyticsValue = "shoe_troubleshooting_move",
    ),
    CHECK_CONNECTION(
        imageId = R.drawable.network_connection,
        titleId = R.string.ua_devices_atlas_oobe_tip_network_connection_title,
        subtextId = R.string.ua_devices_atlas_oobe_tip_network_connection_description,
        showButton = false,
        analyticsValue = "shoe_troubleshooting_network",
    ),
    /**
     * TOGGLE_BLUETOOTH is the only tip after the pairing pages that shows a button.
     */
    TOGGLE_BLUETOOTH(
        imageId = R.drawable.toggle_bluetooth,
        titleId = R.string.ua_devices_atlas_oobe_tip_bluetooth_title,
        subtextId = R.string.ua_devices_atlas_oobe_tip_bluetooth_description,
        showButton = true,
        analyticsValue = ""
    ),
    /**
     * SUCCESS is the only constant whose subtextId is 0, which is not a usable resource id, so it
     * has a title but no description.
     */
    SUCCESS(
        imageId = R.drawable.connectingshoe,
        titleId = R.string.ua_devices_atlas_oobe_carousel_shoe_connected_title,
        subtextId = 0,
        showButton = false,
        analyticsValue = ""
    )
}
