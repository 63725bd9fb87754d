package unnamed

/**
 * Holds one session, mapped from the fitness_session column.
 */
data class FitnessSessionContainer(
    @field:ColumnName("fitness_session")
    @field:Exposed
    val fitnessSession: FitnessSessionDto
)
