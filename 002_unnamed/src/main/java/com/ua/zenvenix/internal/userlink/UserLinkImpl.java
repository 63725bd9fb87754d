/*
 * Mutable user-link entity that holds client credentials plus user profile and token fields.
 * UserLinkAdapter fills it through its setters, and it moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order, because the parcel carries no field names.
 */
package com.ua.zenvenix.internal.userlink;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.Gender;

public class UserLinkImpl implements UserLink, Parcelable {

    /**
     * Fields are package-level so UserLinkAdapter.write, in the same package, can read the client
     * values without getters.
     */
    String clientId;

    String client_access_token;

    String advertisingName;

    Gender gender;

    String userId;

    String userName;

    Double userHeight;

    Double userWeight;

    String userBirthDate;

    String userAccessToken;

    Long userAccessTokenExpires;

    String userRefreshToken;

    String dataPathId;

    String userFirstName;

    String userLastName;

    /**
     * Sets only the two client values; every user field stays null until a setter or the parcel
     * constructor fills it.
     */
    public UserLinkImpl(String clientId, String clientAccessToken) {
        this.clientId = clientId;
        this.client_access_token = clientAccessToken;
    }

    /**
     * Used by UserLinkAdapter.read, which then sets whichever fields the JSON contains.
     */
    public UserLinkImpl() {
        super();
    }

    public final void setDataPathId(String dataPathId) {
        this.dataPathId = dataPathId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }

    public final void setUserAccessTokenExpires(Long userAccessTokenExpires) {
        this.userAccessTokenExpires = userAccessTokenExpires;
    }

    @Override
    public final EntityRef getRef() {
        return null;
    }

    public final void setUserBirthDate(String userBirthDate) {
        this.userBirthDate = userBirthDate;
    }

    public final void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public final void setGender(Gender gender) {
        this.gender = gender;
    }

    public final void setUserHeight(Double userHeight) {
        this.userHeight = userHeight;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserRefreshToken(String userRefreshToken) {
        this.userRefreshToken = userRefreshToken;
    }

    public final void setUserWeight(Double userWeight) {
        this.userWeight = userWeight;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(client_access_token);

        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userFirstName);
        dest.writeString(userLastName);
        // writeDouble and writeLong have no null form, so a null is written as -1 and the Parcel
        // constructor turns -1 back into null; a real stored value of -1 therefore also comes back
        // as null.
        dest.writeDouble(userHeight == null ? -1 : userHeight);
        dest.writeDouble(userWeight == null ? -1 : userWeight);
        dest.writeString(userBirthDate);
        dest.writeString(userAccessToken);
        dest.writeLong(userAccessTokenExpires == null ? -1 : userAccessTokenExpires);
        dest.writeString(userRefreshToken);
        dest.writeString(dataPathId);
        // Gender goes through writeValue and is read back with readValue, using Gender's class
        // loader.
        dest.writeValue(gender);
        dest.writeString(advertisingName);
    }

    /**
     * Android finds this field by name to rebuild instances; createFromParcel hands the parcel to
     * the Parcel constructor below.
     */
    public static final Creator<UserLinkImpl> CREATOR = new Parcelable.Creator<UserLinkImpl>() {
        @Override
        public UserLinkImpl createFromParcel (Parcel p) {
            return new UserLinkImpl(p);
        }

        @Override
        public UserLinkImpl[] newArray (int size) {
            return new UserLinkImpl[size];
        }
    };

    /**
     * Creates the entity from a Parcel object
     * @param parcel Object to read from
     */
    public UserLinkImpl(Parcel parcel) {
        clientId = parcel.readString();
        client_access_token = parcel.readString();

        userId = parcel.readString();
        userName = parcel.readString();
        userFirstName = parcel.readString();
        userLastName = parcel.readString();

        // For example, a height of 182.5 reads back as 182.5, while the -1 written for a null
        // height becomes null again.
        double userHeight = parcel.readDouble();
        this.userHeight = userHeight == -1 ? null : userHeight;

        double userWeight = parcel.readDouble();
        this.userWeight = userWeight == -1 ? null : userWeight;

        userBirthDate = parcel.readString();
        userAccessToken = parcel.readString();
        long userAccessTokenExpires = parcel.readLong();
        this.userAccessTokenExpires = userAccessTokenExpires == -1 ? null : userAccessTokenExpires;
        userRefreshToken = parcel.readString();
        dataPathId = parcel.readString();
        gender = (Gender) parcel.readValue(Gender.class.getClassLoader());
        advertisingName = parcel.readString();
    }
}
