/*
 * Holds one activity ID that Gson maps to the activity_id key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public data class RelatedActivity(
    @SerializedName("activity_id") @Expose(serialize = true) public var activityId: String
)
