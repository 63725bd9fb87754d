package com.velvadex.android.premium.model;

import unnamed.ListItem;

/**
 * The upgrade list's first row: a title and a line of text over a background picture.
 */
public class PremiumUpgradeHeaderItem implements ListItem {

    private String header;
    private String text;
    private int backgroundImageId;

    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBackgroundImageId() {
        return backgroundImageId;
    }

    public void setBackgroundImageId(int backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
    }
}
