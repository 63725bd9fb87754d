/*
 * Gson event payload with a screen name, defaulting to BRAND_ROUTINES_DETAILS, and a routine name,
 * under snake_case keys.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreDetailsLogTapped(
    @SerializedName("screen_name")
    @Expose
    val screenName: ScreenName = ScreenName.BRAND_ROUTINES_DETAILS,
    @SerializedName("routine_name")
    val routineName: String,
)
