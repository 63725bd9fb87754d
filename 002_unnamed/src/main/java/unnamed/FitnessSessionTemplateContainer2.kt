package unnamed

/**
 * Holds exactly one template entity, tagged with the key "fitness_session_template".
 */
data class FitnessSessionTemplateContainer(@field:v2b("fitness_session_template") @field:y24 val fitnessSessionTemplate: FitnessSessionTemplateEntity)
