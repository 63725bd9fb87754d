/*
 * Points at one user's profile photo using nothing but the user id. getId returns that id, and
 * getHref rebuilds the API path from it on every call. Instances come either from the Builder,
 * which checks the id before building, or from a Parcel, which holds only the id.
 */
package com.ua.zenvenix.user.profilephoto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.SdkInitializer;
import unnamed.StringFormatter;

/**
 * Reference to the profile photo of the user with the given id.
 */
public class UserProfilePhotoRef implements EntityRef<UserProfilePhoto> {
    /**
     * This is the only state, and both the id and the href come from it.
     */
    private final String userId;

    private UserProfilePhotoRef(String userId) {
        this.userId = userId;
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    @Override
    public final String getId() {
        return userId;
    }

    @Override
    public final String getHref() {
        // For the id "42" this gives "/v7.2/user_profile_photo/42/". The href is never stored, so
        // it always matches the id.
        return StringFormatter.concat("/v7.2/user_profile_photo/", userId, "/");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, and createFromParcel reads it back with a single readString, so
        // the two must stay in step.
        dest.writeString(userId);
    }

    public static final Parcelable.Creator<UserProfilePhotoRef> CREATOR = new Parcelable.Creator<UserProfilePhotoRef>() {
        @Override
        public UserProfilePhotoRef createFromParcel(Parcel source) {
            return new UserProfilePhotoRef(source.readString());
        }

        @Override
        public UserProfilePhotoRef[] newArray(int size) {
            return new UserProfilePhotoRef[size];
        }
    };

    public static final class Builder {
        private String userId;

        private Builder() {
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserProfilePhotoRef build() {
            // The id goes through SdkInitializer.checkNotNull before any ref is made.
            SdkInitializer.checkNotNull(userId, "User Id");
            return new UserProfilePhotoRef(userId);
        }
    }
}
