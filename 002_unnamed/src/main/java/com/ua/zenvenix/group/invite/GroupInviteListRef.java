/*
 * Points to a page of group invites by href alone. The Builder fills the invite collection
 * template with either a group id or a user id and hands the resulting url to the ref. Parcelling
 * carries only the href.
 */
package com.ua.zenvenix.group.invite;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a page of {@link GroupInvite}s by its href.
 */
public class GroupInviteListRef implements EntityListRef<GroupInvite> {
    private final String href;

    public GroupInviteListRef(String href) {
        this.href = href;
    }

    private GroupInviteListRef(Parcel in) {
        href = in.readString();
    }

    @Override
    public String getId() {
        // A list has no id of its own; only the href identifies it.
        return null;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    public static final Creator<GroupInviteListRef> CREATOR = new Creator<GroupInviteListRef>() {
        @Override
        public GroupInviteListRef createFromParcel(Parcel in) {
            return new GroupInviteListRef(in);
        }

        @Override
        public GroupInviteListRef[] newArray(int size) {
            return new GroupInviteListRef[size];
        }
    };

    /** Whose invites the list holds. */
    public enum Type {
        /**
         * Each constant carries the parameter name that build passes to the template for the id.
         */
        GROUP("group_id"),
        USER("user_id");

        private final String param;

        Type(String param) {
            this.param = param;
        }
    }

    public static class Builder extends UrlTemplate {
        /**
         * If setType is never called, the list is of one group's invites.
         */
        private Type type = Type.GROUP;
        private String typeId;

        public Builder() {
            super("/v7.2/group_invite/");
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** The id of the group (or user) the invites belong to. */
        public Builder setTypeId(String typeId) {
            this.typeId = typeId;
            return this;
        }

        public GroupInviteListRef build() {
            // For example, Type.USER with typeId "42" calls setParam("user_id", "42"). typeId is
            // not checked, so a null id is passed on as it is.
            setParam(type.param, typeId);
            return new GroupInviteListRef(getUrl());
        }
    }
}
