package com.ua.zenvenix.friendship;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;

import unnamed.FriendshipStatus;

/**
 * A friendship as the API keeps it: links to the user who asked (from_user) and the user asked (to_user), its status
 * and the request's message. A list of one user's friendships answers each with that user as to_user.
 */
public class FriendshipImpl extends BaseEntity implements Friendship {

    private static final String LINK_FROM_USER = "from_user";
    private static final String LINK_TO_USER = "to_user";

    @SerializedName("status")
    FriendshipStatus status;

    @SerializedName("message")
    String message;

    public FriendshipImpl() {
    }

    private FriendshipImpl(Parcel in) {
        super(in);
        status = (FriendshipStatus) in.readSerializable();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(status);
        dest.writeString(message);
    }

    @Override
    public EntityRef<Friendship> getRef() {
        return toRef(getLink("self"));
    }

    /** The other user: the one the listed user (to_user) is friends with. */
    @Override
    public EntityRef<User> getFriendRef() {
        return getFromUserEntityRef();
    }

    @Override
    public FriendshipStatus getStatus() {
        return status;
    }

    public void setStatus(FriendshipStatus status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public EntityRef<User> getToUser() {
        return toRef(getLink(LINK_TO_USER));
    }

    @Override
    public EntityRef<User> getFromUserEntityRef() {
        return toRef(getLink(LINK_FROM_USER));
    }

    private static <T> EntityRef<T> toRef(Link link) {
        return link == null ? null : new LinkEntityRef<T>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<FriendshipImpl> CREATOR = new Parcelable.Creator<FriendshipImpl>() {
        @Override
        public FriendshipImpl createFromParcel(Parcel in) {
            return new FriendshipImpl(in);
        }

        @Override
        public FriendshipImpl[] newArray(int size) {
            return new FriendshipImpl[size];
        }
    };
}
