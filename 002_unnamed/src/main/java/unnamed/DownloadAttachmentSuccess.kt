/*
 * Holds a finished attachment download's file, name, message and conversation ids.
 */
package unnamed

import java.io.File

data class DownloadAttachmentSuccess(
    val file: File,
    val fileName: String,
    val messageId: String,
    val conversationId: String,
) :
    DownloadAttachmentEvent(0)
