package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads card images by URL (Glide keeps them cached), showing the placeholder until one arrives. */
class UacfImageCache {
    fun load(imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView)
    }
}
