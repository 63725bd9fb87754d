/*
 * Base for the detail-list row holders: its constructor calls setUp on the row view so subclasses
 * find and style their views before binding.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class AtlasJumpLogDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {

    public AtlasJumpLogDetailsRecyclerViewHolder(View itemView) {
        super(itemView);
        setUp(itemView);
    }

    protected abstract void setUp(View view);
}
