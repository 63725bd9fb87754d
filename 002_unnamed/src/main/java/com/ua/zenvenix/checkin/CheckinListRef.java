/*
 * Reference to a list of check-ins identified only by its href, with getId always returning null.
 * The href is fixed at construction, whether it comes from a string, a Parcel or a builder URL,
 * and it is the single value parceled.
 */
package com.ua.zenvenix.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Represents a reference to a {@link CheckinList} entity.
 *
 * @see CheckinList
 * @see EntityListRef
 * @see com.ua.zenvenix.EntityRef
 */
public class CheckinListRef implements EntityListRef<Checkin> {
    public static final Parcelable.Creator<CheckinListRef> CREATOR = new Creator<CheckinListRef>() {
        @Override
        public CheckinListRef createFromParcel(Parcel source) {
            return new CheckinListRef(source);
        }

        @Override
        public CheckinListRef[] newArray(int size) {
            return new CheckinListRef[size];
        }
    };

    private final String href;

    /**
     * Creates a new CheckinListRef instance with the specified href.
     *
     * @param href  the entity uri
     */
    public CheckinListRef(String href) {
        this.href = href;
    }

    /**
     * Must mirror writeToParcel, which writes just the href string.
     */
    private CheckinListRef(Parcel in){
        this.href = in.readString();
    }

    /**
     * Takes whatever URL the UrlTemplate base produces from the builder's state.
     */
    private CheckinListRef(CheckinListBuilder builder) {
        this.href = builder.getUrl();
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A list has no id, so callers must rely on getHref to locate it.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.href);
    }

    /**
     * URL builder for check-in list queries, rooted at the versioned checkin collection path given
     * to UrlTemplate.
     */
    public static final class CheckinListBuilder extends UrlTemplate {
        private static final String USER_PARAM = "user_id";
        private static final String PLACE_PARAM = "place_id";

        private String user;
        private String place;

        public CheckinListBuilder() {
            super("/v7.2/checkin/");
        }

    }

}
