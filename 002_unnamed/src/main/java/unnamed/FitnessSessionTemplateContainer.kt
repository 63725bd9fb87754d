/*
 * Wraps one template entity, which Gson reads and writes under the fitness_session_template key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FitnessSessionTemplateContainer(@field:SerializedName("fitness_session_template") @field:Expose val fitnessSessionTemplate: FitnessSessionTemplateEntity)
