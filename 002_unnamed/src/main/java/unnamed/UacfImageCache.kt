package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads images by URL (Glide keeps them cached), showing the placeholder, if one is given, until
 * the image arrives.
 */
class UacfImageCache {
    fun load(imageView: ImageView, url: String?, placeholder: Int = 0) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView)
    }
}
