/*
 * Follows the same pattern for page associations: AbstractEntityList holds the PageAssociation
 * items, while this class supplies the "page_associations" key, builds PageAssociationListRef
 * values from an href, and exposes a CREATOR for restoring the list from a parcel.
 */
package com.ua.zenvenix.page.association;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

public class PageAssociationList extends AbstractEntityList<PageAssociation, PageAssociationListRef> {

    /**
     * Unlike the page list key, this one is private, so other classes can read it only through
     * getListKey.
     */
    private static final String LIST_KEY = "page_associations";

    public PageAssociationList() {
        super();
    }

    public static Parcelable.Creator<PageAssociationList> CREATOR = new Parcelable.Creator<PageAssociationList>() {
        @Override
        public PageAssociationList createFromParcel(Parcel source) {
            return new PageAssociationList(source);
        }
        @Override
        public PageAssociationList[] newArray(int size) {
            return new PageAssociationList[size];
        }
    };

    private PageAssociationList(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    @Override
    public final PageAssociationListRef createRef(String href) {
        return new PageAssociationListRef(href);
    }
}
