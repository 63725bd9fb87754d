/*
 * Uploads one media item to a conversation. The item's content URI is first copied into a cache
 * file in the storage's media directory. That file is then wrapped as the multipart "source" part
 * and sent with the author and metadata through the Sunshine upload call. The cache file's name is
 * the URL-safe Base64 of the upload's file name. Both cache and deleteCache derive it the same
 * way, so the two must stay identical or stale files are left behind.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import zendesk.conversationkit.android.internal.rest.EndUserExpectationsApi
import zendesk.conversationkit.android.internal.rest.SunshineConversationsApi

class MediaUploader(
    @JvmField val appId: String,
    @JvmField val conversationId: String,
    @JvmField val sunshineApi: SunshineConversationsApi,
    @JvmField val endUserApi: EndUserExpectationsApi,
    @JvmField val storage: MediaStorage
) {

    /**
     * The conversationId parameter shadows the property, and only the parameter is sent. The cache
     * file is removed once uploadFile returns or throws.
     */
    suspend fun uploadMedia(appUserId: String, conversationId: String, uploadRequest: UploadRequest): UploadResponse {
        val author = uploadRequest.author
        val metadata = uploadRequest.metadata
        val upload = uploadRequest.upload

        // Runs before any request object is built; an IOException here means no request is sent.
        val sourceFile = cache(upload)
        // A media type string that cannot be parsed gives null, and the request body then carries
        // no content type.
        val mediaType = upload.mediaType.toMediaTypeOrNull()
        val fileRequestBody = FileRequestBody(sourceFile, mediaType)
        val multipartBody = MultipartBody.Part.createFormData("source", upload.fileName, fileRequestBody)

        try {
            return sunshineApi.uploadFile(
                appUserId,
                appId,
                conversationId,
                author,
                metadata,
                multipartBody
            )
        } finally {
            deleteCache(upload)
        }
    }

    /**
     * Cache the file so we can have a File instead of relying on InputStream.
     */
    @Throws(IOException::class)
    private fun cache(upload: Upload): File {
        try {
            // the cache file is named after the encoded file name
            var encodedName = Base64.encodeToString(upload.fileName.toByteArray(), Base64.URL_SAFE)
            var sourceFile = File(storage.mediaDirectory(), encodedName)

            // An existing file with the same encoded name is returned without copying again. Two
            // uploads that share a file name therefore share the first upload's cached content.
            if (!sourceFile.exists()) {
                sourceFile.parentFile?.mkdirs()

                // create file
                sourceFile.createNewFile()
                val contentResolver = storage.context.contentResolver
                // openInputStream can return null, for example for a missing provider. The elvis
                // branch turns that into an IOException so the catch below runs.
                contentResolver.openInputStream(Uri.parse(upload.uri))?.let { uploadInputStream ->
                    uploadInputStream.source().buffer().use { source ->
                        sourceFile.sink().buffer().use { sink ->
                            // fill file and flush
                            sink.writeAll(source)
                        }
                    }
                } ?: throw IOException("Content resolver failed to find source for ${upload.uri}")
            }

            return sourceFile
        } catch (ex: Exception) {
            // Removes the empty or half-written file so a later call does not find it through the
            // exists check and upload it as if complete.
            deleteCache(upload)
            throw ex
        }
    }

    private fun deleteCache(upload: Upload) {
        // Must encode exactly as cache does, otherwise a different path is deleted and the cached
        // file remains.
        var encodedName = Base64.encodeToString(upload.fileName.toByteArray(), Base64.URL_SAFE)
        var cacheFile = File(storage.mediaDirectory(), encodedName)
        cacheFile.delete()
    }

}
