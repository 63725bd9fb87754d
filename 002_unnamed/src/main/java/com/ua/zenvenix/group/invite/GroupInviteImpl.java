/*
 * Holds a group invitation. Reads parse the email plus the links the web API sends, and getUserRef
 * derives the user reference from the "user" link on first use. Parcelling carries what BaseEntity
 * writes plus the email.
 */
package com.ua.zenvenix.group.invite;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;

/**
 * A group invitation as the web API takes it: "user" and "group" links, or an email address.
 */
public class GroupInviteImpl extends BaseEntity implements GroupInvite {

    /**
     * Transient fields are skipped by Gson's default rules, and writeToParcel does not write them
     * either, so after unparcelling getUserRef rebuilds the user from the "user" link.
     */
    transient EntityRef<User> userRef;
    transient EntityRef<Group> groupRef;

    @SerializedName("email")
    String email;

    public GroupInviteImpl() {
    }

    protected GroupInviteImpl(Parcel in) {
        super(in);
        // Reads in the same order that writeToParcel writes: the base entity first, then the
        // email.
        email = in.readString();
    }

    @Override
    public EntityRef<GroupInvite> getRef() {
        // With no "self" link, for example an invite not yet sent, the reference is null.
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    /**
     * The invited user: the one it was built for, else the "user" link of the API's answer.
     */
    @Override
    public EntityRef<User> getUserRef() {
        if (userRef == null) {
            Link link = getLink("user");
            if (link != null) {
                userRef = new LinkEntityRef<>(link.getId(), link.getHref());
            }
        }
        return userRef;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
    }

    public static final Creator<GroupInviteImpl> CREATOR = new Creator<GroupInviteImpl>() {
        @Override
        public GroupInviteImpl createFromParcel(Parcel in) {
            return new GroupInviteImpl(in);
        }

        @Override
        public GroupInviteImpl[] newArray(int size) {
            return new GroupInviteImpl[size];
        }
    };
}
