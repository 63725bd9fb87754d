package unnamed

import java.io.File

/**
 * Opens an attachment from an existing file.
 * @param file The file to open.
 * @param conversationId The conversation this attachment belongs to.
 */
public data class OpenAttachmentFromFile(
    val file: File,
    val conversationId: String,
) : ChatEffect()
