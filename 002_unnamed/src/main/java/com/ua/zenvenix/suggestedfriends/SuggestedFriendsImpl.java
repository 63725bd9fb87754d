/*
 * Holds a suggested-friends result as BaseEntity parses it, adding no fields of its own. Its
 * reference comes from the "self" link, and it passes through a Parcel wholly via BaseEntity.
 */
package com.ua.zenvenix.suggestedfriends;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * Suggested friends as the API returns them; their links carry the ref.
 */
public class SuggestedFriendsImpl extends BaseEntity implements SuggestedFriends {

    public SuggestedFriendsImpl() {
    }

    private SuggestedFriendsImpl(Parcel in) {
        // All state lives in BaseEntity, so there is nothing more to read, and writeToParcel is
        // inherited for the same reason.
        super(in);
    }

    /**
     * Built from the "self" link; null when the entity has none.
     */
    @Override
    public EntityRef<SuggestedFriends> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef<SuggestedFriends>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<SuggestedFriendsImpl> CREATOR = new Parcelable.Creator<SuggestedFriendsImpl>() {
        @Override
        public SuggestedFriendsImpl createFromParcel(Parcel in) {
            return new SuggestedFriendsImpl(in);
        }

        @Override
        public SuggestedFriendsImpl[] newArray(int size) {
            return new SuggestedFriendsImpl[size];
        }
    };
}
