package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A stat field of an activity: its path ("sensor.field"), its sort rank and whether it shows by default.
 */
data class ActivityField(
    @SerializedName("path") @Expose val path: String,
    @SerializedName("rank") @Expose val rank: String,
    @SerializedName("default") @Expose val default: Boolean?
)
