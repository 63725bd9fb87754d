package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults to ROUTINE_INFO when no screen name is given.
 */
data class ScreenNameOnlyEvent(
    @SerializedName("screen_name")
    @Expose
    val screenName: ScreenName = ScreenName.ROUTINE_INFO
)
