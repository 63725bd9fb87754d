package unnamed

/** One share of a written card: its content URI, the body text and link, and what analytics learns of it. */
data class ShareRequest(
    val imageUri: String,
    val text: String,
    val link: String?,
    val campaign: String?,
    val feedType: String?,
    val imageSelected: String?,
    val workoutPrivacy: String?,
)
