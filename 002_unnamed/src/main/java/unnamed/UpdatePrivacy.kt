/*
 * Holds a feed story, its list position and the requested privacy level.
 */
package unnamed

import com.ua.zenvenix.privacy.Privacy

data class UpdatePrivacy(
    val story: FeedStoryModel,
    val position: Int,
    val level: Privacy.PrivacyLevel
) : PrivacyUpdate
