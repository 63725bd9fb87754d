/*
 * Defines the page list type: AbstractEntityList holds the Page items and parcel handling, while
 * this class supplies the "pages" key, builds PageListRef values from an href, and exposes the
 * parcel creator.
 */
package com.ua.zenvenix.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.PageListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class PageListImpl extends AbstractEntityList<Page, PageListRef> {

    public static final String LIST_KEY = "pages";

    public PageListImpl() {
        super();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the list from a parcel through the
     * private Parcel constructor.
     */
    public static Parcelable.Creator<PageListImpl> CREATOR = new Parcelable.Creator<PageListImpl>() {
        @Override
        public PageListImpl createFromParcel(Parcel source) {
            return new PageListImpl(source);
        }
        @Override
        public PageListImpl[] newArray(int size) {
            return new PageListImpl[size];
        }
    };

    private PageListImpl(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    @Override
    public final PageListRef createRef(String href) {
        return new PageListRef(href);
    }
}
