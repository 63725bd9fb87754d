/*
 * Gson model holding one exposed string state, read from and written to the JSON field "value".
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoCalculationToggled(
    @field:SerializedName("value") @field:Expose val toggleState: String,

    )
