/*
 * Holds a group purpose as the API sends it. It has no fields of its own: everything, its links
 * included, lives in BaseEntity.
 */
package com.ua.zenvenix.group.purpose;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A group purpose as the API gives it; its reference comes from its "self" link.
 */
public class GroupPurposeImpl extends BaseEntity implements GroupPurpose {

    public GroupPurposeImpl() {
    }

    /**
     * Only the base entity is read, matching the inherited writeToParcel.
     */
    private GroupPurposeImpl(Parcel in) {
        super(in);
    }

    @Override
    public EntityRef<GroupPurpose> getRef() {
        // A purpose without a "self" link, for example one built locally, has a null reference.
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<GroupPurpose>(self.getId(), self.getHref());
    }

    public static final Parcelable.Creator<GroupPurposeImpl> CREATOR = new Parcelable.Creator<GroupPurposeImpl>() {
        @Override
        public GroupPurposeImpl createFromParcel(Parcel in) {
            return new GroupPurposeImpl(in);
        }

        @Override
        public GroupPurposeImpl[] newArray(int size) {
            return new GroupPurposeImpl[size];
        }
    };
}
