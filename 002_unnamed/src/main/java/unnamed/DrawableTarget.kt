package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The target of an image load that hands the loaded drawable to imageLoaded rather than putting it into a view.
 */
abstract class DrawableTarget : CustomTarget<Drawable>() {
    abstract fun imageLoaded(drawable: Drawable)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = imageLoaded(resource)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
