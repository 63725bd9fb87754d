package io.uacf.gymworkouts.ui.internal.util

import android.widget.ImageView
import coil.load

/**
 * Loads a routine's art into a view through Coil.
 */
class ImageLoader {
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        imageView.load(imageUrl)
    }
}
