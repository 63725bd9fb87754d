/*
 * Gson event body carrying one screen name under the key screen_name, ROUTINES_LIST by default.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * wrapper for passing the ScreenName attribute
 * */
data class ScreenNameEvent(
    @field:SerializedName("screen_name")
    @field:Expose
    private val screenName: ScreenName = ScreenName.ROUTINES_LIST
) {
    /**
     * Printed under the name ScreenNameOnlyEvent.
     */
    override fun toString(): String {
        return "ScreenNameOnlyEvent(screenName=$screenName)"
    }
}
