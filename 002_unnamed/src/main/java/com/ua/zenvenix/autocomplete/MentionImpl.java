package com.ua.zenvenix.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A mention as the API returns it; its links carry its ref.
 */
public class MentionImpl extends BaseEntity implements Mention {

    public MentionImpl() {
    }

    private MentionImpl(Parcel in) {
        super(in);
    }

    /**
     * Built from the "self" link; null when the entity has none.
     */
    @Override
    public EntityRef<Mention> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef<Mention>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<MentionImpl> CREATOR = new Parcelable.Creator<MentionImpl>() {
        @Override
        public MentionImpl createFromParcel(Parcel in) {
            return new MentionImpl(in);
        }

        @Override
        public MentionImpl[] newArray(int size) {
            return new MentionImpl[size];
        }
    };
}
