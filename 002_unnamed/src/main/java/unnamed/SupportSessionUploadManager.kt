package unnamed

import java.io.File

/**
 * Uploads one support file (a screenshot, an app, event or device log) to the user's support session on the mobile
 * log store; true when the server took it.
 */
interface SupportSessionUploadManager {
    fun uploadFile(file: File, userId: String, sessionUuid: String, contentType: String, gzipBody: Boolean): Boolean
}
