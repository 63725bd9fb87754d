/*
 * Serializable FILE_UPLOAD message content naming a file's URI, name, size and MIME type.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("file_upload")
@Serializable
internal data class FileUpload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
) : MessageContent(MessageContentType.FILE_UPLOAD)
