package unnamed

/** Downloads the share images that a target app needs as files. */
interface ShareDownloader {
    /** Downloads [url] into the share cache; the result is the file's content URI. */
    suspend fun download(url: String): Result<String>

    /** Copies the image at [uri] into the device's pictures. */
    suspend fun saveToGallery(uri: String): Result<Unit>
}
