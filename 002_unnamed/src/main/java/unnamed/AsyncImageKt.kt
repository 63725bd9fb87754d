/*
 * Builds an image load request for Compose and picks its size resolver from the content scale:
 * ScaleModes.NONE gets the shared DEFAULT_TRANSFORM fixed to ImageSize.ORIGINAL, and any other
 * scale gets a ConstraintsResolver. A request that already has a resolver is returned untouched.
 * Any other model is rebuilt with the chosen resolver and cached by remember until its keys
 * change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@JvmField
val ZERO_CONSTRAINTS: Long = ConstraintsFactory.create(0, 0, 0, 0)

@JvmField
val DEFAULT_TRANSFORM = FixedSizeResolver(ImageSize.ORIGINAL)

@Composable
fun rememberAsyncImagePainter(model: Any?, contentScale: Traceable): ImageLoadRequest {
    // A request that already defines its size resolver is used as is
    if (model is ImageLoadRequest && model.defined.sizeResolver != null) {
        return model
    }

    val sizeResolver: SizeSource = if (contentScale == ScaleModes.NONE) {
        DEFAULT_TRANSFORM
    } else {
        // remember keeps one resolver instance across recompositions, so the keyed remember calls
        // below are not rebuilt each time.
        remember { ConstraintsResolver() }
    }

    if (model is ImageLoadRequest) {
        return remember(model, sizeResolver) {
            val builder = ImageLoadRequest.newBuilder(model)
            builder.sizeResolver = sizeResolver
            builder.resetResolvedValues()
            builder.build()
        }
    }

    val context = LocalContext.current
    return remember(context, model, sizeResolver) {
        val builder = ImageLoadRequestBuilder(context)
        builder.data = model
        builder.sizeResolver = sizeResolver
        builder.resetResolvedValues()
        builder.build()
    }
}
