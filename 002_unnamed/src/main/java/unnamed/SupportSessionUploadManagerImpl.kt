/*
 * Uploads one local file to a log-store endpoint through a Retrofit service and reports whether
 * the server accepted it. uploadFile checks that the file is readable, builds the request body and
 * gzips it if asked, and makes the file name server-safe. It then runs the call synchronously and
 * logs the outcome through logUploadResult. A failure returns false instead of throwing.
 */
package unnamed

import com.velvadex.android.common.MmfLogger
import com.ua.jalriro.api.supportSession.SupportSessionUploadService

import java.io.File
import java.io.IOException

import kotlin.text.Regex

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response

class SupportSessionUploadManagerImpl internal constructor(
    private val retrofitClient: RetrofitClient,
    private val serverApiUrlBuilder: ServerApiUrlBuilder
) : SupportSessionUploadManager {

    /**
     * Checked against the first character only; a name starting with anything else gets an "f"
     * prefix.
     */
    private val validFirstCharRegex = Regex("[a-zA-Z0-9]")
    /**
     * Each character of the name is matched on its own; any character outside this set becomes an
     * underscore.
     */
    private val validCharRegex = Regex("[a-zA-Z0-9._-]")

    /**
     * Built on first upload and reused afterwards, so the base URL is read once when the service
     * is created.
     */
    private val service by lazy {
        retrofitClient.createRetrofit(serverApiUrlBuilder.getMobileLogStoreBaseUrl())
            .create(SupportSessionUploadService::class.java)
    }

    override fun uploadFile(
        file: File,
        userId: String,
        sessionUuid: String,
        contentType: String,
        gzipBody: Boolean
    ): Boolean {
        // Missing files, directories and unreadable files are rejected before any network work.
        if (!file.isFile || !file.canRead()) {
            MmfLogger.error(
                "[SupportSessionUploadManagerImpl] Invalid file for support upload: ${file.absolutePath}"
            )
            return false
        }

        var uploadBody: RequestBody = file.asRequestBody(contentType.toMediaTypeOrNull())
        // The wrapped body is paired with a "gzip" Content-Encoding header in the call below, so
        // the two must stay in step.
        if (gzipBody) uploadBody = GzipRequestBody(uploadBody)

        // Replace every character the server does not accept in a file name
        var safeFile = file.name.replace(" ", "_").replace(":", "-").map {
            // For example, "my log:1.txt" becomes "my_log-1.txt", and "é.txt" becomes "_.txt".
            if (validCharRegex.matches(it.toString())) it else '_'
        }.joinToString("")
        // An empty name maps to an empty string, so this fallback also keeps first() below from
        // throwing.
        if (safeFile.isBlank()) safeFile = "file"
        // For example, ".hidden" becomes "f.hidden", and "_.txt" becomes "f_.txt".
        if (!validFirstCharRegex.matches(safeFile.first().toString())) {
            safeFile = "f$safeFile"
        }
        val baseUrl = serverApiUrlBuilder.getMobileLogStoreBaseUrl()
        // The ID is used only to tie log lines together; take(8) keeps the whole session UUID if
        // it has fewer than 8 characters.
        val uploadId = "$userId-${sessionUuid.take(8)}-$safeFile-${System.currentTimeMillis()}"

        MmfLogger.info(
            "[SupportSessionUploadManagerImpl][$uploadId] Attempting support upload " +
                    "userId=$userId sessionUuid=$sessionUuid file=${file.name} " +
                    "safeFile=$safeFile fileSize=${file.length()} contentType=$contentType " +
                    "gzipBody=$gzipBody baseUrl=$baseUrl"
        )

        return try {
            // execute() blocks the calling thread until the response arrives.
            val response = service.uploadSupportFile(
                userId,
                sessionUuid,
                safeFile,
                contentType,
                if (gzipBody) "gzip" else null,
                uploadBody
            ).execute()
            logUploadResult(response, uploadId, userId, sessionUuid, safeFile)
            // A non-2xx status yields false without an exception.
            response.isSuccessful
        } catch (e: IOException) {
            MmfLogger.error(
                "[SupportSessionUploadManagerImpl][$uploadId] IOException while uploading support file " +
                        "userId=$userId sessionUuid=$sessionUuid file=$safeFile " +
                        "contentType=$contentType gzipBody=$gzipBody baseUrl=$baseUrl",
                e
            )
            false
        }
    }

    companion object {
        /**
         * Logs success briefly; on failure, also logs the sent request's URL, method and headers,
         * plus the error body.
         */
        @JvmStatic
        fun logUploadResult(
            response: Response<*>,
            uploadId: String,
            userId: String,
            sessionUuid: String,
            fileName: String
        ) {
            if (response.isSuccessful) {
                MmfLogger.info(
                    "[SupportSessionUploadManagerImpl][$uploadId] Support upload succeeded " +
                            "userId=$userId sessionUuid=$sessionUuid file=$fileName " +
                            "status=${response.code()} message=${response.message()}"
                )
                return
            }

            // The raw OkHttp request shows the headers that were actually sent.
            val request = response.raw().request
            val errorBody = try {
                // The error body is read once and cut to 2,000 characters; it is null when there
                // is no body.
                response.errorBody()?.string()?.take(2_000)
            } catch (e: IOException) {
                "<failed to read errorBody: ${e.message}>"
            }
            MmfLogger.error(
                "[SupportSessionUploadManagerImpl][$uploadId] Support upload failed " +
                        "userId=$userId sessionUuid=$sessionUuid file=$fileName " +
                        "status=${response.code()} message=${response.message()} " +
                        "url=${request.url} method=${request.method} " +
                        "contentType=${request.header("Content-Type")} " +
                        "contentEncoding=${request.header("Content-Encoding")} " +
                        "errorBody=$errorBody"
            )
        }
    }
}
