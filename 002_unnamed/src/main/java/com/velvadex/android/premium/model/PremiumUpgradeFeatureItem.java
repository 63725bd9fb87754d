/*
 * Holds one feature entry for a list: an image resource id, a header and a body text, with
 * getItemViewType always returning 1. The outside code can only read these values. Instances are
 * made only through the nested Builder. Its build() passes itself to the private constructor,
 * which copies the builder's three current values.
 */
package com.velvadex.android.premium.model;

import unnamed.ListItem;

public class PremiumUpgradeFeatureItem implements ListItem
{

    private int featureImageId;
    private String header;
    private String text;

    @Override
    public int getItemViewType() {
        return 1;
    }

    public String getText() {
        return text;
    }

    public String getHeader() {
        return header;
    }

    public int getFeatureImageId() {
        return featureImageId;
    }

    private void setFeatureImageId(int featureImageId) {
        this.featureImageId = featureImageId;
    }

    private void setHeader(String header) {
        this.header = header;
    }

    private void setText(String text) {
        this.text = text;
    }

    /**
     * Copies the builder's values as they are at this moment, so later changes to the same builder
     * do not alter an item already built.
     */
    private PremiumUpgradeFeatureItem(Builder builder) {
        setFeatureImageId(builder.featureImageId);
        setHeader(builder.header);
        setText(builder.text);
    }

    public static final class Builder {
        private int featureImageId;
        private String header;
        private String text;

        public Builder() {
        }

        public Builder setFeatureImageId(int val) {
            featureImageId = val;
            return this;
        }

        public Builder setHeader(String val) {
            header = val;
            return this;
        }

        public Builder setText(String val) {
            text = val;
            return this;
        }

        /**
         * Each call returns a new item. Fields never set stay 0 or null, and values set for one
         * build carry over to the next build unless overwritten.
         */
        public PremiumUpgradeFeatureItem build() {
            return new PremiumUpgradeFeatureItem(this);
        }
    }
}
