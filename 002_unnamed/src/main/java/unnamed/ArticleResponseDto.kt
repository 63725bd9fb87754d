/*
 * Wraps a single ActivityDetails as the article of a serializable response.
 */
package unnamed

@SerializableMarker
data class ArticleResponseDto(
    val article: ActivityDetails) {
}
