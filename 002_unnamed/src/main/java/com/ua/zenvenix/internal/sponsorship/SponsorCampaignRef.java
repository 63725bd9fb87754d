/*
 * Points at one sponsor campaign by href, reusing LinkEntityRef for storage and parcel handling;
 * SponsorCampaignImpl.getRef builds it from the "self" link.
 */
package com.ua.zenvenix.internal.sponsorship;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

public class SponsorCampaignRef extends LinkEntityRef<SponsorCampaign> implements EntityRef<SponsorCampaign> {

    public static final Parcelable.Creator<SponsorCampaignRef> CREATOR = new Parcelable.Creator<SponsorCampaignRef>() {
        public SponsorCampaignRef createFromParcel(Parcel in) {
            return new SponsorCampaignRef(in);
        }

        public SponsorCampaignRef[] newArray(int size) {
            return new SponsorCampaignRef[size];
        }
    };

    public SponsorCampaignRef(String href) {
        super(href);
    }

    /**
     * Used by CREATOR; the superclass reads back whatever it wrote to the parcel.
     */
    private SponsorCampaignRef(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
