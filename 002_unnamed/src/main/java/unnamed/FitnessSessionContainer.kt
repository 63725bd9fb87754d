package unnamed

import com.google.gson.annotations.Expose

/**
 * Holds one session, mapped from the fitness_session column.
 */
data class FitnessSessionContainer(
    @field:ColumnName("fitness_session")
    @field:Expose
    val fitnessSession: FitnessSessionDto
)
