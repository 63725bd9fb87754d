package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

/**
 * Hears how the load of a composer's image (the base photo or a map stat's route image) ended:
 * Glide's listener of the load that ImageCache.loadImageWithCallback starts.
 */
public interface MapCallback extends RequestListener<Drawable> {
}
