/*
 * Groups a page of stories, an optional next-page reference and two id strings.
 */
package unnamed

import com.ua.zenvenix.EntityListRef

data class FeedPage(
        val stories: List<Story>,
        val nextPageRef: EntityListRef<MultiViewEntity>?,
        val trackingId: String,
        val feedVariantId: String
)
