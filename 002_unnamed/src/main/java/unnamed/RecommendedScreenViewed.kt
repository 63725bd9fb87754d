/*
 * Gson-mapped record of a screen view, written under the snake_case keys given; the @Expose marks
 * matter when Gson only serializes exposed fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendedScreenViewed(
    @Expose @SerializedName("screen_name") val screenName: ScreenName,
    @Expose @SerializedName("routine_name") val routineName: String,
    @Expose @SerializedName("premium_content") val premiumContent: Boolean,
    @Expose @SerializedName("time_on_screen") val timeOnScreen: Long
)
