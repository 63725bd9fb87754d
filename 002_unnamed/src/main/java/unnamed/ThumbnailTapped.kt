package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Event for a tap on a routine thumbnail
 *
 * @property screenName screen on which the thumbnail was tapped
 * @property routineName name of the selected routine
 * @property thumbnail thumbnail of the selected routine
 */
data class ThumbnailTapped(
        @SerializedName("screen_name")
        @Expose
        private val screenName: ScreenName = ScreenName.BRAND_ROUTINES_DETAILS,
        @SerializedName("routine_name")
        @Expose
        private val routineName: String,
        @SerializedName("thumbnail")
        @Expose
        private val thumbnail: String)
