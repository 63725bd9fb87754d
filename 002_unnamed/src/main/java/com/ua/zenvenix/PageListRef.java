/*
 * Refers to a list of pages by its href alone: getId always gives null, and the parcel carries
 * just the href, which createFromParcel reads back into a new reference.
 */
package com.ua.zenvenix;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.page.Page;

/**
 * A page of pages, known only by its path.
 */
public class PageListRef implements EntityListRef<Page> {

    private final String href;

    public PageListRef(String href) {
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        // A page list reference holds no id, so callers asking for one get null.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The href is the only field, so this one string matches the single readString in CREATOR.
        dest.writeString(href);
    }

    public static final Parcelable.Creator<PageListRef> CREATOR = new Parcelable.Creator<PageListRef>() {
        @Override
        public PageListRef createFromParcel(Parcel in) {
            return new PageListRef(in.readString());
        }

        @Override
        public PageListRef[] newArray(int size) {
            return new PageListRef[size];
        }
    };
}
