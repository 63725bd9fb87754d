/*
 * Gson payload with one field, serialized as "screen_name", defaulting to
 * ROUTINE_EXERCISE_INSTRUCTIONS.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScreenNameOnlyEvent2(
    @field:SerializedName("screen_name")
    @field:Expose
    private val screenName: ScreenName = ScreenName.ROUTINE_EXERCISE_INSTRUCTIONS,
)
