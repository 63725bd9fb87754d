/*
 * Shared helpers for an image-loading layer: bitmap config and empty-header constants, quiet
 * closing of resources, MIME lookup from a URL's file extension, a request manager cached once per
 * view in a view tag, and an ordering value for size dimensions.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import com.milenex.android2.R
import java.io.Closeable
import okhttp3.Headers

@JvmField
val ALLOWED_CONFIGS: Array<Bitmap.Config> = arrayOf(
    Bitmap.Config.ARGB_8888,
    Bitmap.Config.RGBA_F16,
)

@JvmField
val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

@JvmField
val EMPTY_HEADERS: Headers = Headers.Builder().build()

/**
 * Checked exceptions from close are swallowed, but RuntimeExceptions are rethrown to the caller.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {}
}

/** Guess the MIME type of [url] based on the file extension. */
fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    // The fragment is cut first, then the query, then the last path segment, then text after its
    // last dot: "a/b.png?x#y" gives "png", and a name with no dot gives "".
    val extension = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
        .substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

/** Return a [ViewRequestManager] associated with this [View]. */
fun View.getRequestManager(): ViewRequestManager {
    // The unlocked read is the fast path; the synchronized block reads the tag again so two
    // threads cannot both create and attach a manager for the same view.
    val manager = getTag(R.id.coil_request_manager) as? ViewRequestManager
    if (manager == null) {
        return synchronized(this) {
            // Check if the request manager has already been set.
            var newManager = getTag(R.id.coil_request_manager) as? ViewRequestManager
            if (newManager == null) {
                // Create and set the request manager.
                newManager = ViewRequestManager(this)
                addOnAttachStateChangeListener(newManager)
                setTag(R.id.coil_request_manager, newManager)
            }
            newManager
        }
    }
    return manager
}

fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

fun SizeDimension.getDepthOrder(fitMode: ImageFitMode): Int {
    // A pixel dimension sorts by its pixel count; other dimensions sort first for fit mode ordinal
    // 0 and last for ordinal 1.
    return when (this) {
        is PixelDimension -> pixels
        else -> {
            when (fitMode.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> {
                    Unreachable.fail()
                    0
                }
            }
        }
    }
}
