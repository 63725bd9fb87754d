/*
 * Immutable display state for an image cell: remote and local URIs, optional message and error
 * text, error and pending flags, actions, colors as Int values, layout direction and an
 * authorization token.
 */
package unnamed

import android.net.Uri

data class ImageCellState(
    val uri: Uri?,
    val localUri: Uri?,
    val imageType: String?,
    val messageText: String?,
    val richTextMessage: String?,
    val isError: Boolean,
    val isPending: Boolean,

    val actions: List<Any?>?,

    val textColor: Int,
    val errorColor: Int,
    val errorBackgroundColor: Int,
    val backgroundColor: Int,
    val actionColor: Int,
    val actionTextColor: Int,
    val htmlCodeBlockTextColorInt: Int,
    val htmlCodeBlockBackgroundColorInt: Int,

    val errorText: String?,
    val imageCellDirection: ImageCellDirection,
    val authorizationToken: String?,
)
