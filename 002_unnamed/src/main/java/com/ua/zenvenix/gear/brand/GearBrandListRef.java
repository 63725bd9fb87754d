/*
 * A parcelable reference to a gear brand list that holds just an href string. The href is set by
 * the public constructor or read back from a Parcel, and getHref returns it. The nested Builder
 * extends UrlTemplate from the brand base path, and a private constructor copies its assembled URL
 * into href.
 */
package com.ua.zenvenix.gear.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;
import unnamed.ListType;

/**
 * Reference to a {@link GearBrandList}
 */
public class GearBrandListRef implements EntityListRef<GearBrand> {

    private String href;

    public GearBrandListRef(final String href) {
        this.href = href;
    }

    // /////////
    // EntityRef
    // /////////

    @Override
    public final String getId() {
        // A list reference points at no single entity, so this is always null.
        return null;
    }

    @Override
    public final String getHref() {
        return href;
    }

    // /////////
    // Parcelable
    // /////////

    private GearBrandListRef(Parcel in) {
        // Reads the one string that writeToParcel writes; the reads and writes must stay in step.
        href = in.readString();
    }

    public static final Parcelable.Creator<GearBrandListRef> CREATOR = new Parcelable.Creator<GearBrandListRef>() {
        @Override
        public GearBrandListRef createFromParcel(Parcel in) {
            return new GearBrandListRef(in);
        }

        @Override
        public GearBrandListRef[] newArray(int size) {
            return new GearBrandListRef[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    // /////////
    // Builder
    // /////////
    public static class Builder extends UrlTemplate {

        ListType type;

        /**
         * Create the GearBrandListRef builder.
         */
        private Builder() {
            // Every brand list href starts from this base path, with any parameters appended by
            // UrlTemplate.
            super("/v7.2/gearbrand/");
        }
    }

    /**
     * Takes the href from the URL the Builder's UrlTemplate has assembled.
     */
    private GearBrandListRef(Builder b) {
        href = b.getUrl();
    }

}
