/*
 * Holds share text together with an optional link URL and an optional image URL.
 */
package unnamed

data class ChallengeShareContent(
    val text: String,
    val linkUrl: String?,
    val shareImageUrl: String?
)
