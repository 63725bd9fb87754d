/*
 * Holds the conversation header's title, optional description and image, accessibility title and
 * nullable colors.
 */
package unnamed

import android.net.Uri

data class ConversationHeaderState(
    val title: String,
    val description: String?,
    val imageUrl: Uri?,
    val accessibilityTitle: String,
    val backgroundColor: Int?,
    val statusBarColor: Int?,
    val titleColor: Int?,
    val backButtonColor: Int?,
)
