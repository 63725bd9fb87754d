/*
 * RecyclerView holder for the premium upgrade row, wrapping the given view and holding no state of
 * its own.
 */
package com.velvadex.android.premium;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PremiumUpgradeViewHolder extends RecyclerView.ViewHolder
{
    public PremiumUpgradeViewHolder(View itemView)
    {
        super(itemView);
    }

}
