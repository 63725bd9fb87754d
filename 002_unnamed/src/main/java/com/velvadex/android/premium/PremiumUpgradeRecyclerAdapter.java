/*
 * Keeps the rows in one list in display order and reports each change through the narrowest notify
 * call. Each item gives its own view type: onCreateViewHolder maps type 0 to the header holder and
 * any other type to the feature holder, and onBindViewHolder casts the item to match the holder it
 * gets.
 */
package com.velvadex.android.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.premium.model.PremiumUpgradeFeatureItem;
import com.velvadex.android.premium.model.PremiumUpgradeHeaderItem;
import com.velvadex.android.ui.view.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import unnamed.ListItem;

/**
 * The upgrade screen's list: the header row (view type 0) and the premium feature rows (view type 1).
 */
public class PremiumUpgradeRecyclerAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private final List<ListItem> items = new ArrayList<>();

    @Inject
    public PremiumUpgradeRecyclerAdapter() {
    }

    public void add(ListItem item) {
        items.add(item);
        // The new item is last, so with three rows the fourth is announced at position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(Collection<? extends ListItem> newItems) {
        // The old size is read before adding, since the new range starts there: two rows plus
        // three new ones notify positions 2 to 4.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clear() {
        items.clear();
        // Every position is gone, so no narrower notify applies.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            PremiumUpgradeHeaderViewHolder holder = new PremiumUpgradeHeaderViewHolder(
                    inflater.inflate(R.layout.premium_upgrade_header_item, parent, false));
            // Only header rows get the base adapter's imageLoader; feature rows set their picture
            // by resource id.
            holder.setImageLoader(imageLoader);
            return holder;
        }
        return new PremiumUpgradeViewHolder(inflater.inflate(R.layout.premium_upgrade_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // The branch follows the holder's class, so an item whose view type does not match its
        // class fails at the cast.
        if (holder instanceof PremiumUpgradeHeaderViewHolder) {
            ((PremiumUpgradeHeaderViewHolder) holder).bind((PremiumUpgradeHeaderItem) item);
            return;
        }
        PremiumUpgradeFeatureItem feature = (PremiumUpgradeFeatureItem) item;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.header)).setText(feature.getHeader());
        ((TextView) row.findViewById(R.id.text)).setText(feature.getText());
        ImageView image = row.findViewById(R.id.feature_image);
        // -1: a feature without a picture.
        if (feature.getFeatureImageId() > 0) {
            image.setImageResource(feature.getFeatureImageId());
            // Holders are reused, so both paths set visibility; otherwise a row could keep an
            // earlier feature's picture.
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
