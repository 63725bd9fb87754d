/*
 * Points at a list of page associations by its href alone, and can be passed between Android
 * components as a Parcel that holds just that href.
 */
package com.ua.zenvenix.page.association;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

/**
 * Reference to a page of {@link PageAssociation}s by its href.
 */
public class PageAssociationListRef implements EntityListRef<PageAssociation> {
    private final String href;

    public PageAssociationListRef(String href) {
        this.href = href;
    }

    private PageAssociationListRef(Parcel in) {
        href = in.readString();
    }

    @Override
    public String getId() {
        // A list reference has no single entity id, so this is always null.
        return null;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the href is written, and the private constructor reads it back, so the two must
        // change together.
        dest.writeString(href);
    }

    public static final Creator<PageAssociationListRef> CREATOR = new Creator<PageAssociationListRef>() {
        @Override
        public PageAssociationListRef createFromParcel(Parcel in) {
            return new PageAssociationListRef(in);
        }

        @Override
        public PageAssociationListRef[] newArray(int size) {
            return new PageAssociationListRef[size];
        }
    };
}
