/*
 * Holds a sponsor campaign read from JSON: its type, start and end dates, country, and sponsor
 * name and description. It can also be moved through Android parcels. The parcel constructor and
 * writeToParcel handle the fields in the same order after the BaseEntity part, so changing one
 * means changing the other.
 */
package com.ua.zenvenix.internal.sponsorship;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import com.google.gson.annotations.SerializedName;

public class SponsorCampaignImpl extends BaseEntity implements SponsorCampaign {

    public static final Parcelable.Creator<SponsorCampaignImpl> CREATOR = new Parcelable.Creator<SponsorCampaignImpl>() {
        public SponsorCampaignImpl createFromParcel(Parcel in) {
            return new SponsorCampaignImpl(in);
        }

        public SponsorCampaignImpl[] newArray(int size) {
            return new SponsorCampaignImpl[size];
        }
    };

    @SerializedName("type")
    String type;

    @SerializedName("start_datetime")
    LocalDate startTime;

    @SerializedName("end_datetime")
    LocalDate endTime;

    @SerializedName("country")
    String country;

    @SerializedName("sponsor_name")
    String sponsorName;

    @SerializedName("sponsor_description")
    String sponsorDescription;

    public SponsorCampaignImpl() {
    }

    public SponsorCampaignImpl(Parcel in) {
        super(in);
        type = in.readString();
        // readValue, paired with writeValue, carries either a null or a LocalDate, and loads it
        // with LocalDate's class loader.
        startTime = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        endTime = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        country = in.readString();
        sponsorName = in.readString();
        sponsorDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SponsorCampaignRef getRef() {
        // A missing "self" link gives a null reference; otherwise only the link's href goes into
        // the SponsorCampaignRef.
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new SponsorCampaignRef(link.getHref());
    }

    public LocalDate getEndTime() {
        return endTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, since the parcel constructor calls super(in) before it reads type.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.country);
        dest.writeString(this.sponsorName);
        dest.writeString(this.sponsorDescription);
    }

    public LocalDate getStartTime() {
        return startTime;
    }

}
