/*
 * Bundles every setting for one image request: decoding config, color space, transformation, fit
 * mode, size and format allowances, cache key, headers, target, lifecycle and three fallback
 * images. Two instances are equal only when each field matches. The three image resources are
 * matched by reference rather than by equals. Nullable fields contribute 0 to the hash when null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers

class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val transformation: Transformation,
    val scale: ImageFitMode,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val allowHardware: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val target: Tags,
    val lifecycle: RequestLifecycle,
    val placeholder: ImageResource,
    val error: ImageResource,
    val fallback: ImageResource
) {
    /**
     * Placeholder, error and fallback use ===, so two equal but distinct resource objects make the
     * options unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequestOptions &&
            context == other.context &&
            config == other.config &&
            colorSpace == other.colorSpace &&
            transformation == other.transformation &&
            scale == other.scale &&
            allowInexactSize == other.allowInexactSize &&
            allowRgb565 == other.allowRgb565 &&
            allowHardware == other.allowHardware &&
            diskCacheKey == other.diskCacheKey &&
            headers == other.headers &&
            target == other.target &&
            lifecycle == other.lifecycle &&
            placeholder === other.placeholder &&
            error === other.error &&
            fallback === other.fallback
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + transformation.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        // Target and lifecycle are hashed through their values property, while equals compares the
        // objects themselves.
        result = 31 * result + target.values.hashCode()
        result = 31 * result + lifecycle.values.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + fallback.hashCode()
        return result
    }
}
