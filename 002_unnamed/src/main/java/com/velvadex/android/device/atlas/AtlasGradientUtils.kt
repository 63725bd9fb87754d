/*
 * Builds background gradients for shoe screens from a "start,end" color string and falls back to
 * per-version resource colors. The string must split into exactly two non-empty parts. Each part
 * is trimmed and parsed as an Android color. If a part is missing or fails to parse, that part
 * alone falls back to the default start or end color for the ShoeVersion. Bad input is logged,
 * never thrown. SHOE_VERSION_V2X has its own color pair, and every other version uses the V2 pair.
 */
package com.velvadex.android.device.atlas

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.velvadex.android.R
import com.velvadex.android.device.versioning.ShoeVersion

import com.ua.logging.tags.UaLogTags
import unnamed.Logger3

object AtlasGradientUtils {

    @JvmStatic
    fun getDefaultStartingGradientColor(context: Context, version: ShoeVersion): Int =
        when (version) {
            ShoeVersion.SHOE_VERSION_V2X ->
                context.getColor(R.color.atlas_shoe_home_bg_gradient_pod_version_v2x_start)
            else ->
                context.getColor(R.color.atlas_shoe_home_bg_gradient_pod_version_v2_start)
        }

    @JvmStatic
    fun getDefaultEndingGradientColor(context: Context, version: ShoeVersion): Int =
        when (version) {
            ShoeVersion.SHOE_VERSION_V2X ->
                context.getColor(R.color.atlas_shoe_home_bg_gradient_pod_version_v2x_end)
            else ->
                context.getColor(R.color.atlas_shoe_home_bg_gradient_pod_version_v2_end)
        }

    @JvmStatic
    fun getGradientDrawableForAtlasDevice(context: Context, version: ShoeVersion, gradient: String?): GradientDrawable {
        val gradientValues = splitGradientValues(gradient)
        // gradientValues is either null or has exactly two parts, so get(0) and get(1) cannot go
        // out of bounds. For example, "#FF0000,bogus" gives a red start and the version's default
        // end color.
        val gradientStartColor = parseColor(gradientValues?.get(0))
        val gradientEndColor = parseColor(gradientValues?.get(1))

        // TR_BL runs the first color from the top-right corner to the second color at the
        // bottom-left.
        return GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                gradientStartColor ?: getDefaultStartingGradientColor(context, version),
                gradientEndColor ?: getDefaultEndingGradientColor(context, version)
            )
        )
    }

    @JvmStatic
    fun setAtlasDeviceBackgroundGradient(context: Context, version: ShoeVersion, gradient: String?, view: View?) {
        val gradientDrawable = getGradientDrawableForAtlasDevice(context, version, gradient)
        view?.background = gradientDrawable
    }

    /**
     * "#111111,#222222," splits into three parts, and dropLastWhile removes the trailing empty
     * one, so it is accepted. "a,,b" has three parts and ",#fff" has an empty first part, so both
     * become null.
     */
    internal fun splitGradientValues(gradient: String?): Array<String>? =
        gradient
            ?.split(",".toRegex())
            ?.dropLastWhile(String::isEmpty)
            ?.toTypedArray()
            ?.takeIf { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
            .also {
                // This check also runs for a null input, so a missing gradient string is logged as
                // invalid too.
                if (it == null) {
                    Logger3.logError(listOf(UaLogTags.GENERAL), javaClass.simpleName, "Invalid gradient values: $gradient")
                }
            }

    internal fun parseColor(gradientColor: String?): Int? {
        // True for null, empty and blank, which Color.parseColor would otherwise reject.
        if (gradientColor.isNullOrBlank()) {
            return null
        }
        return try {
            // trim removes surrounding spaces and control characters, so " #FF0000 " parses the
            // same as "#FF0000".
            gradientColor.trim { it <= ' ' }.run(Color::parseColor)
        } catch (exception: IllegalArgumentException) {
            Logger3.logError(listOf(UaLogTags.GENERAL), javaClass.simpleName, "Invalid color: $gradientColor")
            return null
        }
    }
}
