/*
 * Contract for loading an image into an ImageView from a URL or a resource id, with a placeholder
 * or rounded corners, and for exposing the cache.
 */
package unnamed;

import android.widget.ImageView;

import com.velvadex.android.common.ImageCache;

public interface ImageLoader {

    void loadImage(ImageView imageView, String imageUrl);

    void loadImage(ImageView imageView, String imageUrl, int placeHolder);

    void loadImage(ImageView imageView, int imageId);

    void loadImageRoundedCorners(ImageView imageView, String imageUrl, int pixelRadius, int cornersMask);

    ImageCache getCache();
}
