/*
 * Holds an analytics event payload for Gson, with the screen name defaulting to the brand routines
 * details value. Equality, hashing and the string form cover both fields. Only screenName carries
 * @Expose, so a Gson configured to require that annotation writes screenName alone.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Explore Details Save Tapped
 */
class ExploreDetailsSaveEvent(
    @SerializedName("screen_name") @Expose private val screenName: ScreenName = ScreenName.BRAND_ROUTINES_DETAILS,
    @SerializedName("routine_name") private val routineName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExploreDetailsSaveEvent) return false

        if (screenName != other.screenName) {
            return false
        }
        if (routineName != other.routineName) {
            return false
        }

        return true
    }

    /**
     * Multiplies the screenName hash by 31 and adds the routineName hash, using the same two
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = (screenName.hashCode() * 31)
        result = routineName.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "ExploreDetailsSaveTapped(screenName=$screenName, routineName=$routineName)"
    }
}
