package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The equipment a brand routine needs, as the description shown with the routine.
 */
data class BrandEquipment(
    @field:SerializedName("description")
    @field:Expose
    val description: String
)
