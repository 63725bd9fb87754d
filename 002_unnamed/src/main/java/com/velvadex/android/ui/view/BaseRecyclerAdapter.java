/*
 * Base RecyclerView adapter whose own callbacks create no holder and report zero items. What it
 * adds is an injected image cache and an image loader that forwards every call to that cache. The
 * cache arrives by field injection after construction, so the loader reads the field on each call
 * instead of keeping its own copy.
 */
package com.velvadex.android.ui.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.common.ImageCache;

import javax.inject.Inject;

import unnamed.ImageLoader;

public class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Created together with the adapter, before imageCache is injected; its calls work only once
     * injection has filled that field.
     */
    protected MyImageLoader imageLoader = new MyImageLoader();

    @Inject
    ImageCache imageCache;

    @Inject
    public BaseRecyclerAdapter() {

    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Its constructor is private, so the only instance is the one created by the enclosing
     * adapter's field initializer.
     */
    public class MyImageLoader implements ImageLoader {

        private MyImageLoader() {};

        @Override
        public ImageCache getCache() {
            return imageCache;
        }

        @Override
        public void loadImage(ImageView imageView, String imageUrl) {
            imageCache.loadImage(imageView, imageUrl);
        }

        @Override
        public void loadImage(ImageView imageView, int id) {
            imageCache.loadImage(imageView, id);
        }

        @Override
        public void loadImage(ImageView imageView, String imageUrl, int dummyId) {
            // Passes dummyId into both id slots of the cache's five-argument call and null as the
            // last argument.
            imageCache.loadImage(imageView, imageUrl, dummyId, dummyId, null);
        }

        @Override
        public void loadImageRoundedCorners(ImageView imageView, String imageUrl, int radius, int borderSize) {
            imageCache.loadRoundedCornerImage(imageView, imageUrl, radius, borderSize);
        }
    }
}
