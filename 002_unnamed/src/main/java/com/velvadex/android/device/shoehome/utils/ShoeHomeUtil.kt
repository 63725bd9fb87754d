package com.velvadex.android.device.shoehome.utils

import android.app.ActivityManager
import android.content.Context
import com.ralrevio.common.datatypes.Distance

/**
 * The shoe home screen's unit and memory helpers.
 */
object ShoeHomeUtil {

    /** Meters in the user's unit: kilometers when [isMetric], else miles. */
    @JvmStatic
    fun convertMeters(isMetric: Boolean, meters: Double): Double =
        if (isMetric) Distance.convertMetersToKilometers(meters) else Distance.convertMetersToMiles(meters)

    /** True on a low-RAM device or while the system reports low memory: the pages then skip the background blur. */
    @JvmStatic
    fun isRunningOnLowMemory(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return activityManager.isLowRamDevice || memoryInfo.lowMemory
    }
}
