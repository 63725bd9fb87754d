package unnamed

/**
 * The list is read and written under the activities name.
 */
data class FitnessSessionActivityList(
    @field:JsonName("activities") @field:JsonField val activities: List<FitnessSessionActivity>,
)
