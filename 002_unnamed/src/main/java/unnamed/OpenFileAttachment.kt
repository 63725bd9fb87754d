/*
 * Data class pairing a file with a conversation id, as a JwtExpiryHandler subtype.
 */
package unnamed

import java.io.File

data class OpenFileAttachment(val file: File, val conversationId: String) : JwtExpiryHandler()
