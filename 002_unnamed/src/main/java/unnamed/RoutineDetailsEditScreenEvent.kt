package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoutineDetailsEditScreenEvent(@SerializedName("screen_name") @Expose private val screenName: ScreenName = ScreenName.ROUTINE_DETAILS_EDIT) {

    /**
     * Prints the name as ScreenNameOnlyEvent, like the other screen-name event types.
     */
    override fun toString(): String = "ScreenNameOnlyEvent(screenName=$screenName)"
}
