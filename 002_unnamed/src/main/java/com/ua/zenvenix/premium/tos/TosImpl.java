package com.ua.zenvenix.premium.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Represent a tos object
 */
public class TosImpl extends BaseEntity implements Tos {

    /**
     * The link keys of the tos links
     */
    private static final String REF_SELF = "self";

    /**
     * Link keys for the terms, privacy policy and overview HTML links.
     */
    private static final String REF_TOS_URL = "tos_html";
    private static final String REF_PRIVACY_URL = "privacy_policy_html";
    private static final String REF_OVERVIEW_URL = "overview_html";

    /**
     * The date tos was created
     */
    @SerializedName("create_datetime_utc")
    Date createdDate;

    /**
     * State if it is the latest tos
     */
    @SerializedName("is_latest")
    Boolean isLatest;

    /**
     * The tos version
     */
    @SerializedName("version")
    String version;

    /**
     * Construct a new instance of tos
     */
    public TosImpl(){
        super();
    }

    /**
     * Returns null when the entity has no self link. Otherwise both the ID and the href come from
     * that link.
     */
    @Override
    public TosRef getRef() {
        Link selfLink = getLink(REF_SELF);
        if( selfLink == null){
            return null;
        }
        return new TosRef(selfLink.getId(),selfLink.getHref());
    }

    @Override
    public TosHtmlRef getPrivacyPolicyHtmlRef() {
        Link link = getLink(REF_PRIVACY_URL);
        return link == null ? null : new TosHtmlRef(link.getHref());
    }

    /**
     * Parcel behavior.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To get a new Tos based on a Parcel.
     */
    public static final Parcelable.Creator<TosImpl> CREATOR
            = new Parcelable.Creator<TosImpl>() {
        public TosImpl createFromParcel(Parcel in) {
            return new TosImpl(in);
        }

        public TosImpl[] newArray(int size) {
            return new TosImpl[size];
        }
    };




    /**
     * Used to de-serialize the Tos object from Parcel.
     * @param in Parcel to read information from.
     */
    private TosImpl(Parcel in) {
        // Read in the order writeToParcel wrote: base fields, then isLatest, version and the time.
        super(in);
        // readValue keeps a null isLatest, which a primitive boolean read could not.
        isLatest = (Boolean)in.readValue(Boolean.class.getClassLoader());
        version = in.readString();
        Long time =in.readLong();
        // -1 stands for a null date, so a date exactly 1 ms before the epoch would also come back
        // as null.
        createdDate = time == -1 ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeValue(isLatest);
        dest.writeString(version);
        // A null date is written as -1 so it fits in a primitive long.
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
    }
}
