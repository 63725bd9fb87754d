/*
 * Holds a list of PageFollow entities on top of AbstractEntityList. It adds the public
 * "page_follows" key, PageFollowListRef creation from an href, and the Parcelable creator that
 * restores the list through the private Parcel constructor.
 */
package com.ua.zenvenix.page.follow;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

public class PageFollowsListImpl extends AbstractEntityList<PageFollow, PageFollowListRef> {

    public static final String LIST_KEY = "page_follows";

    public PageFollowsListImpl() {
        super();
    }

    public static Parcelable.Creator<PageFollowsListImpl> CREATOR = new Parcelable.Creator<PageFollowsListImpl>() {
        @Override
        public PageFollowsListImpl createFromParcel(Parcel source) {
            return new PageFollowsListImpl(source);
        }
        @Override
        public PageFollowsListImpl[] newArray(int size) {
            return new PageFollowsListImpl[size];
        }
    };

    private PageFollowsListImpl(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    /**
     * Wraps the given href unchanged in a PageFollowListRef; the list neither checks nor alters
     * it.
     */
    @Override
    public final PageFollowListRef createRef(String href) {
        return new PageFollowListRef(href);
    }
}
