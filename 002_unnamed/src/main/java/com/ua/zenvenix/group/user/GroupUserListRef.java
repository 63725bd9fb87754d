/*
 * Refers to a page of group memberships by href. It is built only through the Builder, which fills
 * the group_user collection template with either a group id or a user id, or restored from a
 * parcel.
 */
package com.ua.zenvenix.group.user;

import android.os.Parcel;

import com.ua.zenvenix.internal.LinkListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a page of {@link GroupUser}s: the members of a group, or the groups of a user.
 */
public class GroupUserListRef extends LinkListRef<GroupUser> {

    /** Whose memberships the list holds. */
    public enum Type {
        GROUP("group_id"),
        USER("user_id");

        private final String param;

        Type(String param) {
            this.param = param;
        }
    }

    /**
     * Private, so outside code must go through the Builder.
     */
    private GroupUserListRef(String href) {
        super(href);
    }

    private GroupUserListRef(Parcel in) {
        super(in);
    }

    public static final Creator<GroupUserListRef> CREATOR = new Creator<GroupUserListRef>() {
        @Override
        public GroupUserListRef createFromParcel(Parcel in) {
            return new GroupUserListRef(in);
        }

        @Override
        public GroupUserListRef[] newArray(int size) {
            return new GroupUserListRef[size];
        }
    };

    public static class Builder extends UrlTemplate {
        /**
         * Despite its name, this holds the user id when the type is USER.
         */
        private String groupId;
        private Type type = Type.GROUP;

        public Builder() {
            super("/v7.2/group_user/");
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public GroupUserListRef build() {
            // For example, Type.USER with groupId "7" calls setParam("user_id", "7"). Type.GROUP,
            // the default, uses "group_id".
            setParam(type.param, groupId);
            return new GroupUserListRef(getUrl());
        }
    }
}
