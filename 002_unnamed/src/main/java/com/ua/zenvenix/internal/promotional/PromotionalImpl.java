/*
 * Promotional preference entity that Gson fills from JSON keys such as choice, region and
 * privacy_standard, and that Android can pass between components as a Parcelable. The Parcel
 * constructor and writeToParcel must agree. Both let BaseEntity handle its part first, then move
 * the six own fields in the same order, with preferenceType ahead of regionIsoCode. getRef derives
 * a reference lazily from the "self" link held by BaseEntity.
 */
package com.ua.zenvenix.internal.promotional;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PromotionalImpl extends BaseEntity implements Promotional, Parcelable
{
    @SerializedName("choice")
    Boolean choice;

    @SerializedName("region")
    String regionIsoCode;

    @SerializedName("privacy_standard")
    String privacyStandard;

    @SerializedName("preference_type")
    String preferenceType;

    @SerializedName("created_date")
    Date createdDate;

    @SerializedName("updated_date")
    Date updatedDate;

    /**
     * Transient, so Gson neither writes nor reads this cached reference.
     */
    private transient EntityRef<Promotional> selfRef;

    private static final String LINK_USER = "user";
    private transient EntityRef<User> userRef;


    public PromotionalImpl()
    {
        super();
    }

    private PromotionalImpl(Parcel in)
    {
        super(in);
        this.choice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.preferenceType = in.readString();
        this.regionIsoCode = in.readString();
        this.privacyStandard = in.readString();
        this.createdDate =  (Date) in.readValue(Date.class.getClassLoader());
        this.updatedDate =  (Date) in.readValue(Date.class.getClassLoader());
    }

    /** {@inheritDoc} */
    @Override
    public final int describeContents()
    {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public final EntityRef getRef()
    {
        // The reference is built once and then cached; if there is no self link it stays null, and
        // the lookup is tried again on the next call.
        if (selfRef == null)
        {
            Link link = getLink("self");
            if (link != null) selfRef = new LinkEntityRef<>(link.getId(), link.getHref());
        }
        return selfRef;
    }

    /** {@inheritDoc} */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.choice);
        dest.writeString(this.preferenceType);
        dest.writeString(this.regionIsoCode);
        dest.writeString(this.privacyStandard);
        dest.writeValue(this.createdDate);
        dest.writeValue(this.updatedDate);
    }

    public static final Creator<PromotionalImpl> CREATOR = new Creator<PromotionalImpl>()
    {
        /** {@inheritDoc} */
        @Override
        public final PromotionalImpl createFromParcel(Parcel source)
        {
            return new PromotionalImpl(source);
        }

        /** {@inheritDoc} */
        @Override
        public final PromotionalImpl[] newArray(int size)
        {
            return new PromotionalImpl[size];
        }
    };
}
