/*
 * IOException whose message is the path, then an optional arrow to a symbolic link, then an
 * optional reason, as in a -> b: denied.
 */
package unnamed

import java.io.File
import java.io.IOException

class FilePathException(
    path: File,
    symbolicLinkPath: File? = null,
    reason: String? = null
) : IOException(
    buildString {
        append(path)
        symbolicLinkPath?.let { symbolicLinkPath ->
            append(" -> ")
            append(symbolicLinkPath)
        }
        reason?.let { reason ->
            append(": ")
            append(reason)
        }
    }
)
