/*
 * Holds a promotional header row's views for a PremiumUpgradePromoHeaderItem: a background image,
 * a header, text and a sub-text line, each looked up once by id in the constructor.
 */
package com.velvadex.android.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.premium.model.PremiumUpgradePromoHeaderItem;
import com.velvadex.android.ui.view.BaseViewHolder;

public class PremiumUpgradePromoHeaderViewHolder extends BaseViewHolder {
    private ImageView backgroundImage;
    private TextView header;
    private TextView text;
    private TextView subText;

    public PremiumUpgradePromoHeaderViewHolder(View itemView) {
        super(itemView);
        this.backgroundImage = (ImageView) itemView.findViewById(R.id.background_image);
        this.header = (TextView) itemView.findViewById(R.id.header);
        this.text = (TextView) itemView.findViewById(R.id.text);
        // The sub-text view is what sets this holder apart from the plain header holder.
        this.subText = (TextView) itemView.findViewById(R.id.subText);
    }

    public void bind(PremiumUpgradePromoHeaderItem item) {
        // Always fails with a NullPointerException
        throw null;
    }
}
