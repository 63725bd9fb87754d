package com.ua.zenvenix.premium.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.UrlTemplate;

/**
 * Represent a reference to an Tos. Just like an HREF is a reference to a web page.
 * This object should not hold the contents of an TOS, only a reference. In addition to
 * retrieving the {@link #getHref}, applications may get an ID to the TOS using {@link #getId()}.
 */

public class TosRef extends LinkEntityRef<Tos> {

    /**
     * Creates a <code>TosRef</code>.
     * @param id ID of the tos
     * @param href URL to the tos
     */
    public TosRef(String id, String href) {
        super(id,href);
    }

    /**
     * To get a new TosRef based on a Parcel.
     */
    public static final Parcelable.Creator<TosRef> CREATOR
            = new Parcelable.Creator<TosRef>() {
        public TosRef createFromParcel(Parcel in) {
            return new TosRef(in);
        }

        public TosRef[] newArray(int size) {
            return new TosRef[size];
        }
    };

    /**
     * Used to de-serialize the tos reference from Parcel.
     * @param in Parcel to read information from.
     */
    public TosRef(Parcel in) {
        // Reads only what LinkEntityRef wrote, because TosRef adds no fields.
        super(in);
    }

    private TosRef(TosUrlBuilder builder) {
        super(builder.getUrl());
    }

    /**
     * Used to build a URL String.
     */
    public static class TosUrlBuilder extends UrlTemplate{
        /**
         * {tos_id} is the placeholder for the single Tos ID in the path.
         */
        public static final String URL = "/v7.2/tos/{tos_id}/";

        private String id;

        public TosUrlBuilder(){
            super(URL);
        }
    }
}
