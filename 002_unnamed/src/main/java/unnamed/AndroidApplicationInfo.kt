/*
 * Holds identity details of the running app and its processes, and compares two instances by all
 * five constructor fields. The hash also mixes in the device manufacturer from Build. That value
 * is the same for the whole process, so instances that compare equal still get equal hashes.
 */
package unnamed

import android.os.Build
import java.util.ArrayList

internal class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false
        return packageName == other.packageName &&
            versionName == other.versionName &&
            appBuildVersion == other.appBuildVersion &&
            currentProcessDetails == other.currentProcessDetails &&
            appProcessDetails == other.appProcessDetails
    }

    override fun hashCode(): Int {
        // Starts from packageName's hash times 31, then passes the running hash, 31 and the next
        // value to HashCodes.mix for versionName, appBuildVersion and Build.MANUFACTURER, in that
        // order.
        val hash = HashCodes.mix(
            HashCodes.mix(HashCodes.mix(packageName.hashCode() * 31, 31, versionName), 31, appBuildVersion),
            31,
            Build.MANUFACTURER
        )
        // The current process hash is added and the sum is scaled by 31 before the process list's
        // hash is added.
        val combined = (currentProcessDetails.hashCode() + hash) * 31
        return appProcessDetails.hashCode() + combined
    }

    // The device manufacturer is always read from Build
    override fun toString(): String {
        return "AndroidApplicationInfo(packageName=" + packageName + ", versionName=" + versionName +
            ", appBuildVersion=" + appBuildVersion + ", deviceManufacturer=" + Build.MANUFACTURER +
            ", currentProcessDetails=" + currentProcessDetails + ", appProcessDetails=" + appProcessDetails + ")"
    }
}
