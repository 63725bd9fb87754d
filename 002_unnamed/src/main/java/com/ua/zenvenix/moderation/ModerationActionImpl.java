/*
 * Holds a moderation action as two hrefs that Gson maps to the JSON keys "action" and "resource",
 * and carries them through an Android Parcel after the state that BaseEntity writes. The entity's
 * reference comes from its links, not from these hrefs.
 */
package com.ua.zenvenix.moderation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.google.gson.annotations.SerializedName;

/**
 * A moderation action: the action type and the resource it is taken on, each by href.
 */
public class ModerationActionImpl extends BaseEntity implements ModerationAction {

    @SerializedName("action")
    String actionHref;

    @SerializedName("resource")
    String resourceHref;

    public ModerationActionImpl() {
    }

    private ModerationActionImpl(Parcel in) {
        // The base state is read first because writeToParcel writes it first, and the two hrefs
        // follow in the order they are written.
        super(in);
        actionHref = in.readString();
        resourceHref = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(actionHref);
        dest.writeString(resourceHref);
    }

    /**
     * Built from the "self" link; null when the entity has none.
     */
    @Override
    public EntityRef<ModerationAction> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        // Each call builds a new reference from the link's id and href.
        return new LinkEntityRef<ModerationAction>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<ModerationActionImpl> CREATOR = new Parcelable.Creator<ModerationActionImpl>() {
        @Override
        public ModerationActionImpl createFromParcel(Parcel in) {
            return new ModerationActionImpl(in);
        }

        @Override
        public ModerationActionImpl[] newArray(int size) {
            return new ModerationActionImpl[size];
        }
    };
}
