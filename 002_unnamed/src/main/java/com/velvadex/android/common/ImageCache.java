package com.velvadex.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

import java.util.concurrent.ExecutionException;

import unnamed.MapCallback;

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

    // The application's cache (ApplicationModule.providesImageCache gives it the application)
    // and the members that the challenge interstitial and the sign-up's personalization step call.
    private Context context;

    public ImageCache() {
    }

    public ImageCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Downloads the image at the URL into Glide's caches, so that it shows at once when it is
     * displayed; a cache made without a context fetches nothing.
     */
    public void prefetchImage(String url) {
        if (context != null) {
            Glide.with(context).load(url).preload();
        }
    }

    /**
     * Downloads the image at the URL and returns it decoded, waiting for it (not on the main thread).
     */
    public Bitmap loadImage(String url) throws ExecutionException, InterruptedException {
        return Glide.with(context).asBitmap().load(url).submit().get();
    }

    /** Drops the images held in memory (on the main thread). */
    public void clear(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Loads the image at the URL into the view, cropped to a circle (a social story's actor photo). */
    public void loadRoundImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    // The shoe connection drawer's shoe image.
    /**
     * Loads the image at the URL into the view, showing the placeholder while it loads and the error image if it fails;
     * the listener (may be null) hears how the load ended.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadImage(ImageView imageView, String url, int placeholderId, int errorId, RequestListener<Object> listener) {
        Glide.with(imageView).load(url).placeholder(placeholderId).error(errorId).listener((RequestListener) listener).into(imageView);
    }

    /**
     * Loads the image at the URL into the view at the given size (pixels, both sides) with its
     * corners rounded, showing the placeholder while it loads, when it fails and when there is no URL.
     */
    public void loadRoundedCornerImage(ImageView imageView, String url, int size, int placeholderId) {
        Glide.with(imageView).load(url).placeholder(placeholderId).error(placeholderId).fallback(placeholderId)
                .override(size, size).transform(new RoundedCorners(Math.max(1, size / 8))).into(imageView);
    }

    // The record map's friend markers (MapController fetches each live tracker's photo on a worker).
    /**
     * Downloads the image at the URL as a bitmap of the given size (pixels), waiting until it is
     * there; not for the main thread.
     */
    public Bitmap loadImage(String url, int width, int height) throws InterruptedException, ExecutionException {
        return Glide.with(context).asBitmap().load(url).submit(width, height).get();
    }

    // The photo composer's base photo and its map stat.
    /** Loads the image at the URL into the view. */
    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads the image at the URL into the view, cropped to fill it, with its corners rounded by the
     * given radius (dp).
     */
    public void loadRoundedCornerImage(ImageView imageView, String url, int radius) {
        int radiusPx = Math.max(1, Math.round(radius * imageView.getResources().getDisplayMetrics().density));
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(imageView);
    }

    /** Loads the image at the URL into the view; the callback hears how the load ended. */
    public void loadImageWithCallback(ImageView imageView, String url, MapCallback callback) {
        Glide.with(imageView).load(url).listener(callback).into(imageView);
    }

    /** Cancels the view's pending load and empties it. */
    public void clear(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }
}
