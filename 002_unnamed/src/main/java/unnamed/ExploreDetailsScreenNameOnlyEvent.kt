/*
 * Gson payload with one exposed field, serialized as screen_name, defaulting to
 * BRAND_ROUTINES_DETAILS.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreDetailsScreenNameOnlyEvent(
    @field:Expose
    @field:SerializedName("screen_name") private val screenName: ScreenName = ScreenName.BRAND_ROUTINES_DETAILS
)
