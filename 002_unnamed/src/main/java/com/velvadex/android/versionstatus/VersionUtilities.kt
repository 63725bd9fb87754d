/*
 * Compares dotted numeric version strings and strips any suffix after an underscore.
 */
package com.velvadex.android.versionstatus

object VersionUtilities {
    /**
     * Returns negative, zero or positive like compareTo. Missing parts count as 0, so "1.2" equals
     * "1.2.0" and "1.10" ranks above "1.9". A non-numeric part such as "1.2b" throws
     * NumberFormatException.
     */
    fun compareVersions(appVersion: String, apiVersion: String): Int {
        val appParts = appVersion.split(".").map { it.toInt() }
        val apiParts = apiVersion.split(".").map { it.toInt() }

        val maxLength = maxOf(appParts.size, apiParts.size)

        for (i in 0 until maxLength) {
            val appPart = appParts.getOrElse(i) { 0 }
            val apiPart = apiParts.getOrElse(i) { 0 }

            if (appPart != apiPart) {
                return appPart.compareTo(apiPart)
            }
        }

        return 0 // Versions are equal
    }

    /**
     * For example, "2.3.1_45" gives "2.3.1".
     */
    fun extractVersion(versionString: String): String {
        // return the version before any underscores (will work with and without underscores)
        return versionString.split("_")[0]
    }
}
