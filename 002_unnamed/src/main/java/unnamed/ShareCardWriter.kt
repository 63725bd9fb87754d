package unnamed

import android.graphics.Bitmap

/** Writes a rendered share card to a file that other apps can read, and returns its content URI. */
interface ShareCardWriter {
    suspend fun writeCard(bitmap: Bitmap, overlay: Boolean): Result<String>
}
