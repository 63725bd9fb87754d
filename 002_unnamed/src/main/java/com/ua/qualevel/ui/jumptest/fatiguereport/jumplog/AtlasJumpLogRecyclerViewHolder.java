/*
 * Common base type for both holder kinds the jump-log adapter creates and binds.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class AtlasJumpLogRecyclerViewHolder extends RecyclerView.ViewHolder {

    public AtlasJumpLogRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
