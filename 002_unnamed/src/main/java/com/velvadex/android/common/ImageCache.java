package com.velvadex.android.common;

import android.widget.ImageView;

/**
 * Loads images into views.
 */
public class ImageCache {

    /**
     * Shows the drawable resource; an id of 0 leaves the view empty.
     */
    public void loadImage(ImageView imageView, int imageId) {
        imageView.setImageResource(imageId);
    }
}
