/*
 * Holds a gear brand that Gson reads from its brand_name key, and moves it across Android Parcels
 * with the base entity's data first and then the name. getRef builds the brand's ref from the self
 * link and gives null when there is none.
 */
package com.ua.zenvenix.gear.brand;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A gear brand as the web API gives it.
 */
public class GearBrandImpl extends BaseEntity implements GearBrand {

    @SerializedName("brand_name")
    String brandName;

    public GearBrandImpl() {
    }

    protected GearBrandImpl(Parcel in) {
        super(in);
        brandName = in.readString();
    }

    @Override
    public EntityRef<GearBrand> getRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    public String getBrandName() {
        return brandName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the order the Parcel constructor reads in: the base entity first, then
        // brandName.
        super.writeToParcel(dest, flags);
        dest.writeString(brandName);
    }

    public static final Creator<GearBrandImpl> CREATOR = new Creator<GearBrandImpl>() {
        @Override
        public GearBrandImpl createFromParcel(Parcel in) {
            return new GearBrandImpl(in);
        }

        @Override
        public GearBrandImpl[] newArray(int size) {
            return new GearBrandImpl[size];
        }
    };
}
