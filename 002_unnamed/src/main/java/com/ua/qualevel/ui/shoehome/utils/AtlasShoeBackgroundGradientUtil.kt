package com.ua.qualevel.ui.shoehome.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.VisibleForTesting
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.versioning.AtlasDeviceVersion
import com.ua.dalnelia.DeviceLog
import com.ua.dalnelia.ui.ResourceUtil
import com.ua.logging.tags.UaLogTags
import kotlin.jvm.JvmStatic

/**
 * Utility class for parsing hexadecimal gradient values into integers.
 */
object AtlasShoeBackgroundGradientUtil {

    const val TAG = "AtlasShoeBackgroundGradientUtil"

    /**
     * Returns the default starting background color for the Shoe Home screen for the given Atlas Pod version
     *
     * @param context The context used to pull the color resource
     * @param version The version of the Pod
     * @return The color intValue to use as the starting gradient value for the screen's background
     */
    @JvmStatic
    fun getDefaultStartingGradientColor(context: Context, version: AtlasDeviceVersion): Int {
        return if (version == AtlasDeviceVersion.ATLAS_DEVICE_VERSION_V2X) {
            ResourceUtil.getColor(context, R.color.atlas_shoe_home_bg_gradient_pod_version_v2x_start)
        } else {
            ResourceUtil.getColor(context, R.color.atlas_shoe_home_bg_gradient_pod_version_v2_start)
        }
    }

    /**
     * Returns the default ending background color for the Shoe Home screen for the given Atlas Pod version
     *
     * @param context The context used to pull the color resource
     * @param version The version of the Pod
     * @return The color intValue to use as the ending gradient value for the screen's background
     */
    @JvmStatic
    fun getDefaultEndingGradientColor(context: Context, version: AtlasDeviceVersion): Int {
        return if (version == AtlasDeviceVersion.ATLAS_DEVICE_VERSION_V2X) {
            ResourceUtil.getColor(context, R.color.atlas_shoe_home_bg_gradient_pod_version_v2x_end)
        } else {
            ResourceUtil.getColor(context, R.color.atlas_shoe_home_bg_gradient_pod_version_v2_end)
        }
    }

    /**
     * Sets the background gradient of the Atlas view using the specified hex color values.
     *
     * @param gradient The string value to parse for hex gradient values. Must be two values separated by a comma;
     *                 otherwise the default colors for the device version are used.
     * @param view     The view to apply the gradient to
     */
    @JvmStatic
    fun setAtlasDeviceBackgroundGradient(
        context: Context,
        deviceVersion: AtlasDeviceVersion,
        gradient: String?,
        view: View?
    ) {
        // Null when the input is not exactly two non-empty comma-separated values; both colors
        // then fall back to defaults.
        val gradientValuesArray: Array<String>? = splitGradientValues(gradient)

        // Each side falls back on its own, so "ZZZ,F59E2B" yields the default start color with the
        // parsed end color.
        val startingGradient = parseColor(gradientValuesArray?.get(0))
        val endingGradient = parseColor(gradientValuesArray?.get(1))

        // TR_BL runs the gradient from the top-right corner to the bottom-left.
        val gradientDrawable: GradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                startingGradient ?: getDefaultStartingGradientColor(context, deviceVersion),
                endingGradient ?: getDefaultEndingGradientColor(context, deviceVersion)
            )
        )
        // A null view is accepted; the parsing and resource lookups still run, only the assignment
        // is skipped.
        view?.background = gradientDrawable
    }

    /**
     * Splits the string value appropriately for the gradient values using CSV-style logic.
     * All values separated by a comma.
     *
     * @param gradient The string gradient values.
     * @return An array of strings cut up based on commas. Unless there are exactly two non-empty entries,
     * it will return null.
     */
    @VisibleForTesting
    internal fun splitGradientValues(gradient: String?): Array<String>? {
        // Trailing empty pieces are dropped, so "A,B," becomes two values; "A,,B" stays three and
        // is rejected.
        var gradientValuesArray: Array<String>? = gradient?.split(",".toRegex())?.dropLastWhile {
            it.isEmpty()
        }?.toTypedArray()

        // Exactly two non-empty CSV-style values are accepted, such as "F6B902,F59E2B".
        if (gradientValuesArray?.size != 2
            || gradientValuesArray[0].isEmpty()
            || gradientValuesArray[1].isEmpty()
        ) {
            gradientValuesArray = null
        }

        // The raw input is logged, including when it was null.
        if (gradientValuesArray == null) {
            DeviceLog.error(
                listOf(UaLogTags.GENERAL),
                TAG,
                "Invalid gradient values: $gradient"
            )
        }
        return gradientValuesArray
    }

    /**
     * Returns the int for the hex color value with surrounding whitespace trimmed
     *
     * @param gradientColor The String value to parse
     * @return The parsed color value or null if empty or not parseable.
     */
    @VisibleForTesting
    internal fun parseColor(gradientColor: String?): Int? {
        // A blank string is treated the same as an empty one and never reaches Color.parseColor.
        if (gradientColor.isNullOrBlank()) {
            return null
        }

        // Illegal Argument Exception will result when given an invalid color
        try {
            // Color.parseColor expects a leading '#' or a color name such as "red"; a bare hex
            // string like "F6B902" is given a leading '#' first.
            val trimmedColor = gradientColor.trim { it <= ' ' }
            return Color.parseColor(
                if (trimmedColor.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}".toRegex())) "#$trimmedColor" else trimmedColor
            )
        } catch (ignored: IllegalArgumentException) {
            DeviceLog.error(
                listOf(UaLogTags.GENERAL),
                TAG,
                "Invalid color: $gradientColor"
            )
        }
        return null
    }
}
