package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payload of the exercise_added event: how many exercises were added to the routine at once.
 */
data class ExerciseAddedParams(
    @SerializedName("quantity") @Expose private val quantity: Int
)
