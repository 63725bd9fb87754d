package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payload of the modify estimation screen's events: the screen they come from.
 */
data class ModifyEstimationEvent(
    @SerializedName("screen_name") @Expose private val screenName: ScreenName = ScreenName.MODIFY_ESTIMATION_CALCULATIONS
)
