/*
 * Gson-mapped response holding an errors list, kept private, and the output payload.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Result3(
    @SerializedName("errors") private val errors: List<Any?>,
    @SerializedName("output") val output: OutputPayload
)
