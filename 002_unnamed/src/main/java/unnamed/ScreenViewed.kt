/*
 * Screen view record that Gson writes under the keys screen_name and time_on_screen, with both
 * fields marked with Expose.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScreenViewed(@SerializedName("screen_name") @Expose val screenName: ScreenName,
        @SerializedName("time_on_screen") @Expose val timeOnScreen: Long) {

}
