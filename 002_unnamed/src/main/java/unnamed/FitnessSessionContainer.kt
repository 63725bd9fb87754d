/*
 * Wraps one fitness session DTO under the JSON key fitness_session for Gson.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FitnessSessionContainer(
    @field:SerializedName("fitness_session")
    @field:Expose
    val fitnessSession: FitnessSessionDto
)
