/*
 * Data holder of an image URI, text, logo, bar colors and token, all nullable.
 */
package unnamed

import android.net.Uri

data class ImageViewerState(
    val uri: String?,
    val title: String?,
    val description: String?,
    val logo: Uri?,
    val toolbarColor: Int?,
    val statusBarColor: Int?,
    val authorizationToken: String?
)
