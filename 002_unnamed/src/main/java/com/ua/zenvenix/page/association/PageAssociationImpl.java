/*
 * Concrete page association that gets its identity from its self link. It is rebuilt from an
 * Android Parcel through CREATOR and the BaseEntity parcel constructor.
 */
package com.ua.zenvenix.page.association;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

public class PageAssociationImpl extends BaseEntity implements PageAssociation, Parcelable {

    public static Creator<PageAssociationImpl> CREATOR = new Creator<PageAssociationImpl>() {
        @Override
        public PageAssociationImpl createFromParcel(final Parcel source) {
            return new PageAssociationImpl(source);
        }

        @Override
        public PageAssociationImpl[] newArray(final int size) {
            return new PageAssociationImpl[size];
        }
    };

    public PageAssociationImpl() {
    }

    private PageAssociationImpl(final Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EntityRef getRef() {
        // A new ref is built on every call. Without a self link the association has no ref, and
        // null is returned.
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef(link.getId(), link.getHref());
    }
}
