/*
 * Wraps any item View for a RecyclerView with no binding logic of its own.
 */
package com.velvadex.android.activity.challenge.friendchallenge.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GenericViewHolder extends RecyclerView.ViewHolder {
    public GenericViewHolder(View view){
        super(view);
    }
}
