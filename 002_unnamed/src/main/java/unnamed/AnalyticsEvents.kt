/*
 * Holds analytics event payloads as data classes whose Gson-annotated fields map to snake_case
 * JSON keys such as exercise_name and screen_name.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

object AnalyticsEvents {
    private const val MODIFY_BEFORE_LOG = "modify_before_log"

    data class ExerciseInfoTapped(
        @Expose @SerializedName("exercise_name") private val exerciseName: String,
        @Expose @SerializedName("screen_name") private val screenName: String
    )

    data class VideoControlPressed(
        @Expose @SerializedName("screen_name") private val screenName: ScreenName = ScreenName.EXERCISE_VIDEO_PLAYER,
        @SerializedName("video_id") private val videoId: String
    )
}
