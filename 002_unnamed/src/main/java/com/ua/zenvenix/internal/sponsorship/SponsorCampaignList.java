/*
 * Holds a page of sponsor campaigns on top of AbstractEntityList. It gives the list the key
 * "campaigns" and a factory that wraps an href in a SponsorCampaignListRef, and instances can be
 * rebuilt from Android parcels.
 */
package com.ua.zenvenix.internal.sponsorship;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A list of sponsor campaigns.
 */
public class SponsorCampaignList extends AbstractEntityList<SponsorCampaign, SponsorCampaignListRef> {

    private static final String LIST_KEY = "campaigns";

    public static final Parcelable.Creator<SponsorCampaignList> CREATOR = new Parcelable.Creator<SponsorCampaignList>() {
        public SponsorCampaignList createFromParcel(Parcel in) {
            return new SponsorCampaignList(in);
        }

        public SponsorCampaignList[] newArray(int size) {
            return new SponsorCampaignList[size];
        }
    };

    public SponsorCampaignList() {
        super();
    }

    /**
     * Only AbstractEntityList writes parcel state for this class, so its constructor reads all of
     * it.
     */
    private SponsorCampaignList(Parcel in) {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new SponsorCampaignListRef(href);
    }
}
