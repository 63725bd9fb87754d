/*
 * ViewHolder base class that carries an image loader. The loader is given from outside through
 * setImageLoader, and the field stays null until that call.
 */
package com.velvadex.android.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ImageLoader;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    protected ImageLoader imageLoader;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
