/*
 * Binds a premium header item to a list row. The constructor looks up the background image and two
 * text views once, and bind loads the image by id through the inherited imageLoader and sets the
 * header and body text.
 */
package com.velvadex.android.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.premium.model.PremiumUpgradeHeaderItem;
import com.velvadex.android.ui.view.BaseViewHolder;

public class PremiumUpgradeHeaderViewHolder extends BaseViewHolder {
    private ImageView backgroundImage;
    private TextView header;
    private TextView text;

    public PremiumUpgradeHeaderViewHolder(View itemView) {
        super(itemView);
        this.backgroundImage = (ImageView) itemView.findViewById(R.id.background_image);
        this.header = (TextView) itemView.findViewById(R.id.header);
        this.text = (TextView) itemView.findViewById(R.id.text);
    }

    public void bind(PremiumUpgradeHeaderItem item) {
        this.imageLoader.loadImage(this.backgroundImage, item.getBackgroundImageId());
        this.header.setText(item.getHeader());
        this.text.setText(item.getText());
    }
}
