/*
 * Checks one DownloadManager download once, after waiting through AppHelpers.delay(60000), and
 * reports failure if it has neither finished nor is still running. It reads the status column of
 * the download's row, removes the download otherwise, and hands a failed-download state built from
 * the given name and ids to the service's completion holder.
 */
package unnamed

import android.app.DownloadManager

suspend fun pollDownloadStatus(
    downloadService: NetworkMonitor,
    downloadId: Long,
    fileName: String,
    messageId: String,
    conversationId: String
) {
    val manager = downloadService.downloadManager
    AppHelpers.delay(60000)
    manager
        .query(DownloadManager.Query().setFilterById(downloadId))
        .use { cursor ->
            if (!cursor.moveToFirst()) {
                // With no row for this id the function ends without removing anything or reporting
                // failure.
                return
            }

            val status =
                cursor.getInt(
                    cursor.getColumnIndex(
                        DownloadManager.COLUMN_STATUS
                    )
                )
            cursor.close()

            if (status == DownloadManager.STATUS_SUCCESSFUL ||
                status == DownloadManager.STATUS_RUNNING
            ) {
                return
            }

            // Any other status, such as pending, paused or failed, cancels the download before the
            // failure is reported.
            manager.remove(downloadId)

            downloadService.completionHolder.await(
                DownloadAttachmentState(
                    DownloadAttachmentFailed(
                        fileName,
                        messageId,
                        conversationId
                    )
                )
            )

        }
}
