/*
 * Gson event carrying only a screen name, exposed as screen_name and defaulting to
 * ROUTINE_DETAILS.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScreenNameOnlyEvent(@field:SerializedName("screen_name") @field:Expose val screenName: ScreenName = ScreenName.ROUTINE_DETAILS)
