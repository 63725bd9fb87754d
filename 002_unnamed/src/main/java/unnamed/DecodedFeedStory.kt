package unnamed

/**
 * Pairs a story with its IDs. Either ID may be null.
 */
data class DecodedFeedStory(
    val story: FeedStoryModel,
    val activityTypeId: String?,
    /** Fitness session template ID for the story. */
    val fitnessSessionTemplateId: String?,
)
