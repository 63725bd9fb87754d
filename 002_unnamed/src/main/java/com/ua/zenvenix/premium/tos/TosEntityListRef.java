package com.ua.zenvenix.premium.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * A reference to a list of {@link Tos} entities.
 */
public class TosEntityListRef implements EntityListRef<Tos>{

    /**
     * The URL of the list.
     */
    private String href;

    /**
     * Construct a new Tos list
     * @param href The URL of the self link
     */
    public TosEntityListRef(String href) {
        this.href=href;
    }

    @Override
    public String getHref() {
        return href;
    }

    /**
     * Parcel behavior.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A list reference has no ID, only its URL, so this always returns null.
     */
    @Override
    public String getId() {
        return null;
    }

    /**
     * Only href is written. The Parcel constructor reads the same single string back, so the two
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    /**
     * To get a new Tos list based on a Parcel.
     */
    public static final Parcelable.Creator<TosEntityListRef> CREATOR
            = new Parcelable.Creator<TosEntityListRef>() {
        public TosEntityListRef createFromParcel(Parcel in) {
            return new TosEntityListRef(in);
        }

        public TosEntityListRef[] newArray(int size) {
            return new TosEntityListRef[size];
        }
    };

    /**
     * Used to de-serialize the list reference from Parcel.
     * @param in Parcel to read information from.
     */
    private TosEntityListRef(Parcel in) {
        // Must stay a single string read to match writeToParcel.
        href=in.readString();
    }

    private TosEntityListRef(EntityListUrlBuilder builder) {
        this.href = builder.getUrl();
    }

    /**
     * Used to build a URL String.
     */
    public static class EntityListUrlBuilder extends UrlTemplate{
        /**
         * Fixed list path with no placeholders, so the built URL needs no values.
         */
        public static final String URL = "/v7.2/tos/";

        /**
         *Constructs an EntityListUrlBuilder.
         */
        private EntityListUrlBuilder(){
            super(URL);
        }
    }
}
