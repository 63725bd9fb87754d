package com.ua.zenvenix.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.SdkInitializer;
import unnamed.UrlTemplate;

/**
 * Reference to a single group (a friend challenge is a group), by its server id and href.
 */
public class GroupRef extends LinkEntityRef<Group> implements EntityRef<Group> {

    private GroupRef(Parcel in) {
        super(in);
    }

    private GroupRef(Builder builder) {
        super(builder.id, builder.getUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupRef> CREATOR = new Parcelable.Creator<GroupRef>() {
        @Override
        public GroupRef createFromParcel(Parcel source) {
            return new GroupRef(source);
        }

        @Override
        public GroupRef[] newArray(int size) {
            return new GroupRef[size];
        }
    };

    /**
     * Builds a group reference; the id fills the {id} placeholder of the url.
     */
    public static class Builder extends UrlTemplate {
        private String id;

        public Builder() {
            super("/v7.2/group/{id}/");
        }

        public final Builder setId(String id) {
            setParam("id", id);
            this.id = id;
            return this;
        }

        public final GroupRef build() {
            SdkInitializer.checkNotNull(id, "id");
            return new GroupRef(this);
        }
    }
}
