/*
 * Gson model whose single exposed field holds the JSON activities list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FitnessSessionActivityList(
    @field:SerializedName("activities") @field:Expose val activities: List<FitnessSessionActivity>,
)
