/*
 * Models a user's membership of a group, stored only as links. The group and user refs are read
 * back from the "group" and "user" links, and the membership's own ref from "self". A Builder
 * supplies the two refs for a new membership, and the constructor turns each one into a link.
 */
package com.ua.zenvenix.group.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;

/**
 * A group membership as the API keeps it: links to the group and the user. A new one (to join a
 * group) is made from a Builder.
 */
public class GroupUserImpl extends BaseEntity implements GroupUser {

    private static final String LINK_GROUP = "group";
    private static final String LINK_USER = "user";

    public GroupUserImpl() {
    }

    /**
     * Both builder refs must be set; a null one throws NullPointerException at getHref. Note that
     * Link takes the href first and the id second. The flags argument is not read here.
     */
    public GroupUserImpl(Builder builder, int flags) {
        setLink(LINK_GROUP, new Link(builder.groupRef.getHref(), builder.groupRef.getId()));
        setLink(LINK_USER, new Link(builder.userRef.getHref(), builder.userRef.getId()));
    }

    private GroupUserImpl(Parcel in) {
        super(in);
    }

    @Override
    public EntityRef<GroupUser> getRef() {
        // Null until the API has assigned the membership and sent its "self" link.
        return toRef(getLink("self"));
    }

    @Override
    public EntityRef<User> getUserRef() {
        return toRef(getLink(LINK_USER));
    }

    @Override
    public EntityRef<Group> getGroupRef() {
        return toRef(getLink(LINK_GROUP));
    }

    /**
     * Shared by the three getters, so a missing link gives a null ref instead of an error.
     */
    private static <T> EntityRef<T> toRef(Link link) {
        return link == null ? null : new LinkEntityRef<T>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<GroupUserImpl> CREATOR = new Parcelable.Creator<GroupUserImpl>() {
        @Override
        public GroupUserImpl createFromParcel(Parcel in) {
            return new GroupUserImpl(in);
        }

        @Override
        public GroupUserImpl[] newArray(int size) {
            return new GroupUserImpl[size];
        }
    };

    /**
     * The group and the user of a new membership; both must be set.
     */
    public static class Builder {
        /**
         * Fields are package-visible so the GroupUserImpl constructor can read them directly.
         */
        EntityRef<Group> groupRef;
        EntityRef<User> userRef;

        public Builder setGroupRef(EntityRef<Group> groupRef) {
            this.groupRef = groupRef;
            return this;
        }

        public Builder setUserRef(EntityRef<User> userRef) {
            this.userRef = userRef;
            return this;
        }
    }
}
