/*
 * Holds an immutable snapshot of a message composer's settings: which inputs are enabled or shown,
 * its visibility, length limit, colours and current text.
 */
package unnamed

internal data class MessageComposerState(
    val enabled: Boolean,
    val cameraSupported: Boolean,
    val gallerySupported: Boolean,
    val showAttachment: Boolean,
    val visibility: Int,
    val inputMaxLength: Int,
    val sendButtonColor: Int,
    val attachButtonColor: Int,
    val borderColor: Int,
    val textColor: Int,
    val composerText: String,
)
