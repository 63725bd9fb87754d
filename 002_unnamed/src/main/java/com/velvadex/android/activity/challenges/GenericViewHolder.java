/*
 * Plain view holder that only wraps an item view, for rows that need no view lookups.
 */
package com.velvadex.android.activity.challenges;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class GenericViewHolder extends RecyclerView.ViewHolder {
    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
