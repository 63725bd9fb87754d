package unnamed

import android.graphics.Bitmap

/**
 * Draws the stats, the profile name and the logo over a share image and writes it to a shareable
 * file; the result is the file's content URI.
 */
interface ShareImageExporter {
    suspend fun exportImage(
        backgroundUrl: String,
        stats: List<ShareComposerStat>,
        profileName: String?,
        logoResId: Int,
    ): Result<String>

    suspend fun exportBitmap(
        bitmap: Bitmap,
        overlay: Boolean,
        stats: List<ShareComposerStat>,
        profileName: String?,
        logoResId: Int,
    ): Result<String>

    /** Deletes the images that earlier exports left in the cache. */
    suspend fun clearCache()
}
