/*
 * Holds what is known about one rollout for display: the SDK's variant fields, a locally stored
 * override and the variant names an override may take. Equality and hashing cover all seven
 * constructor values, so two states match only when every field matches, including the order of
 * the supported list.
 */
package com.velvadex.android.rollout

class RolloutDisplayState(
    val rolloutName: String,
    val remoteVariant: String?,
    val rolloutVersion: Int?,
    val variantIndex: Int?,
    val trackEvent: Boolean?,
    val overrideVariant: String?,
    val supportedVariants: List<String>
) {
    /**
     * The override wins over the remote value, and "control" is the fallback when both are null;
     * e.g. override null and remote "enabled" gives "enabled".
     */
    val effectiveVariant: String
        get() = overrideVariant ?: remoteVariant ?: "control"

    /**
     * Looks only at the remote value, so a rollout that has just an override still reads as absent
     * from remote.
     */
    val isPresentInRemote: Boolean
        get() = remoteVariant != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RolloutDisplayState) return false
        return rolloutName == other.rolloutName &&
                remoteVariant == other.remoteVariant &&
                rolloutVersion == other.rolloutVersion &&
                variantIndex == other.variantIndex &&
                trackEvent == other.trackEvent &&
                overrideVariant == other.overrideVariant &&
                supportedVariants == other.supportedVariants
    }

    override fun hashCode(): Int {
        var result = rolloutName.hashCode()
        result = 31 * result + (remoteVariant?.hashCode() ?: 0)
        result = 31 * result + (rolloutVersion?.hashCode() ?: 0)
        result = 31 * result + (variantIndex?.hashCode() ?: 0)
        result = 31 * result + (trackEvent?.hashCode() ?: 0)
        result = 31 * result + (overrideVariant?.hashCode() ?: 0)
        result = 31 * result + supportedVariants.hashCode()
        return result
    }

    override fun toString(): String =
        "RolloutDisplayState(rolloutName=$rolloutName, remoteVariant=$remoteVariant, " +
            "rolloutVersion=$rolloutVersion, variantIndex=$variantIndex, trackEvent=$trackEvent, " +
            "overrideVariant=$overrideVariant, supportedVariants=$supportedVariants)"
}
