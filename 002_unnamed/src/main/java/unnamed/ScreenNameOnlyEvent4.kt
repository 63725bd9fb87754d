package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScreenNameOnlyEvent4(@SerializedName("screen_name") @Expose private val screenName: ScreenName = ScreenName.ROUTINE_DETAILS_EDIT) {

    /**
     * Prints the name as ScreenNameOnlyEvent, without the 4 suffix.
     */
    override fun toString(): String = "ScreenNameOnlyEvent(screenName=$screenName)"
}
