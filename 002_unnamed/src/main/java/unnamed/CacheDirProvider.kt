/*
 * Zero-argument function whose result depends on directoryType. Values 0 and 1 both return the app
 * cache directory, after asking for it to be created if missing, and fail with "cacheDir == null"
 * if there is none. Any other value builds an image loader.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CacheDirProvider(
    private val context: Context,
    private val directoryType: Byte
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (directoryType) {
        0.toByte() -> checkNotNull(context.cacheDir) { "cacheDir == null" }.apply { mkdirs() }
        1.toByte() -> checkNotNull(context.cacheDir) { "cacheDir == null" }.apply { mkdirs() }
        else -> ComposerSetters.createImageLoader(context)
    }
}
