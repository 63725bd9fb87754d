package com.ua.zenvenix.internal.sponsorship;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a sponsor campaign list.
 */
public class SponsorCampaignListRef implements Parcelable, EntityListRef<SponsorCampaign> {

    private String href;

    public static class Builder extends UrlTemplate {

        private static final String PARAM_KEY_COUNTRY = "country";

        private static final String PARAM_KEY_DATETIME = "datetime";

        private static final String PARAM_KEY_VIEW = "view";

        /**
         * Constructs a builder for a campaign list.
         */
        public Builder() {
            super("/v7.2/sponsor/campaign/");
        }
    }

    /**
     * Constructs a reference to a entity list at the specified href.
     *
     * @param href the path of the entity list
     */
    public SponsorCampaignListRef(String href) {
        this.href = href;
    }

    /**
     * Leaves href null, and no setter exists to fill it later.
     */
    public SponsorCampaignListRef() {

    }

    /**
     * Reads the single string written by writeToParcel.
     */
    private SponsorCampaignListRef(Parcel in) {
        this.href = in.readString();
    }

    /**
     * Fixes the href from the built template URL. The base path is the one passed to UrlTemplate
     * in Builder.
     */
    private SponsorCampaignListRef(Builder builder) {
        this.href = builder.getUrl();
    }

    /**
     * The url of the campaign list.
     *
     * @return the list href
     */
    @Override
    public String getHref() {
        return href;
    }

    /* -- Parcelable ------------------------------------------------------------------------*/

    public static final Parcelable.Creator<SponsorCampaignListRef> CREATOR = new Parcelable.Creator<SponsorCampaignListRef>() {
        public SponsorCampaignListRef createFromParcel(Parcel in) {
            return new SponsorCampaignListRef(in);
        }

        public SponsorCampaignListRef[] newArray(int size) {
            return new SponsorCampaignListRef[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(href);
    }

    @Override
    public String getId() {
        // Always null. The list reference carries only its href.
        return null;
    }
}
