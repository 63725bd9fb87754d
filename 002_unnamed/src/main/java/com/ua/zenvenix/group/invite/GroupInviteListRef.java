package com.ua.zenvenix.group.invite;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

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
}
