package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModifyEstimationScreenEvent(
        @SerializedName("screen_name")
        @Expose
        private val screenName: ScreenName = ScreenName.MODIFY_ESTIMATION_CALCULATIONS
) {
    /**
     * The printed name is ScreenNameOnlyEvent, so it reads the same as the other screen-name event
     * types.
     */
    override fun toString(): String = "ScreenNameOnlyEvent(screenName=$screenName)"
}
