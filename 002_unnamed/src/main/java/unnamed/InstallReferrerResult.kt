/*
 * A mutable record of install-referrer details: the app store, the raw referrer, and the install
 * and click timestamps with a click-through flag. Equality and hashing cover all five fields.
 * Because the fields are vars, changing one after the object is placed in a hashed collection
 * changes its hash.
 */
package unnamed

data class InstallReferrerResult(
    var appStore: String? = null,
    var latestInstallTimestamp: Long = 0L,
    var latestRawReferrer: String? = null,
    var latestClickTimestamp: Long = 0L,
    var isClickThrough: Boolean = false
) {

    override fun toString(): String {
        return "InstallReferrerResult(appStore=$appStore, latestInstallTimestamp=$latestInstallTimestamp, latestRawReferrer=$latestRawReferrer, latestClickTimestamp=$latestClickTimestamp, isClickThrough=$isClickThrough)"
    }

    override fun hashCode(): Int {
        // A null appStore or latestRawReferrer adds 0 to the hash.
        var result = appStore?.hashCode() ?: 0
        result = 31 * result + java.lang.Long.hashCode(latestInstallTimestamp)
        result = 31 * result + (latestRawReferrer?.hashCode() ?: 0)
        result = 31 * result + java.lang.Long.hashCode(latestClickTimestamp)
        // The flag adds 1 when true and 0 when false.
        result = 31 * result + (if (isClickThrough) 1 else 0)
        return result
    }

    /**
     * Checks the five fields in the same order as hashCode. The first difference found returns
     * false.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is InstallReferrerResult) {
            return false
        } else {
            if (appStore != other.appStore) {
                return false
            } else if (latestInstallTimestamp != other.latestInstallTimestamp) {
                return false
            } else if (latestRawReferrer != other.latestRawReferrer) {
                return false
            } else if (latestClickTimestamp != other.latestClickTimestamp) {
                return false
            } else {
                return isClickThrough == other.isClickThrough
            }
        }
    }
}
