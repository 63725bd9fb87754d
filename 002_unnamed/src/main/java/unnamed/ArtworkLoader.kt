package unnamed

import android.graphics.Bitmap

/** Downloads the artwork behind a share card. */
interface ArtworkLoader {
    suspend fun load(url: String): Result<Bitmap>
}
