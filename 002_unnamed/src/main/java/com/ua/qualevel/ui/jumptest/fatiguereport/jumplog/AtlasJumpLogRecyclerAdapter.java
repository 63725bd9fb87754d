/*
 * Adapts a mixed list of jump-log header rows and jump-test rows for a RecyclerView. Each
 * position's view type comes from the class of its list item, and that type picks both the layout
 * to inflate and the holder to create. Binding then casts the item at that position to the
 * matching item class. Item holders receive the shared callback, but header holders do not.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ua.qualevel.ui.R;

import java.util.List;

public class AtlasJumpLogRecyclerAdapter extends RecyclerView.Adapter<AtlasJumpLogRecyclerViewHolder> {

    /**
     * Held by reference, so changes to the list made elsewhere are seen on the next count or bind.
     */
    List<AtlasJumpLogAdapterListItem> listItems;
    AtlasJumpLogAdapterCallback callback;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public AtlasJumpLogRecyclerAdapter(List<AtlasJumpLogAdapterListItem> items, AtlasJumpLogAdapterCallback callback) {
        this.listItems = items;
        this.callback = callback;
    }

    @Override
    public AtlasJumpLogRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields TYPE_HEADER or TYPE_ITEM, so one of the branches below
        // always sets the holder.
        AtlasJumpLogRecyclerViewHolder holder = null;
        LayoutInflater layoutInflater;
        View view;
        if (viewType == TYPE_HEADER) {
            layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.jump_log_header_item, parent, false);
            holder = new AtlasJumpLogHeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.jump_log_row_item, parent, false);
            holder = new AtlasJumpLogJumpTestItemViewHolder(view, callback);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AtlasJumpLogRecyclerViewHolder holder, int position) {
        // Every non-header item must be an AtlasJumpLogAdapterJumpTestItem, or the cast on the
        // item branch throws ClassCastException.
        if (holder instanceof AtlasJumpLogHeaderViewHolder) {
            AtlasJumpLogHeaderViewHolder headerHolder = (AtlasJumpLogHeaderViewHolder) holder;
            AtlasJumpLogAdapterHeaderItem headerItem = (AtlasJumpLogAdapterHeaderItem) listItems.get(position);
            // The flag is false only for a header at position 0 and true for every later header.
            headerHolder.bind(headerItem, position > 0);
        } else if (holder instanceof AtlasJumpLogJumpTestItemViewHolder) {
            AtlasJumpLogJumpTestItemViewHolder itemHolder = (AtlasJumpLogJumpTestItemViewHolder) holder;
            AtlasJumpLogAdapterJumpTestItem listItem = (AtlasJumpLogAdapterJumpTestItem) listItems.get(position);
            itemHolder.bind(listItem);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isItemAtPositionHeaderItem(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isItemAtPositionHeaderItem(int position) {
        // The size check returns false for an empty list, so no get is attempted on it.
        return listItems.size() > 0 && listItems.get(position) instanceof AtlasJumpLogAdapterHeaderItem;
    }

}
