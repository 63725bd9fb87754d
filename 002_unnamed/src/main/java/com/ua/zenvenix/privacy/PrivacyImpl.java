/*
 * Wraps one privacy level; its reference is built from the level's numeric id through
 * PrivacyHelper, and a Parcel carries only the level's enum position.
 */
package com.ua.zenvenix.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A privacy option: one of the levels, known to the API by its numeric id.
 */
public class PrivacyImpl implements Privacy {

    private final PrivacyLevel level;

    public PrivacyImpl(PrivacyLevel level) {
        this.level = level;
    }

    public final int getId() {
        return level.id;
    }

    public final PrivacyLevel getLevel() {
        return level;
    }

    @Override
    public EntityRef<Privacy> getRef() {
        // For a level with id 3, this gives the id "3" and the href "/v7.2/privacy_option/3/".
        return new LinkEntityRef<Privacy>(String.valueOf(level.id), PrivacyHelper.toLink(level.id).getHref());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level.ordinal());
    }

    public static final Parcelable.Creator<PrivacyImpl> CREATOR = new Parcelable.Creator<PrivacyImpl>() {
        @Override
        public PrivacyImpl createFromParcel(Parcel in) {
            // Reading indexes the enum by the written ordinal, so reordering PrivacyLevel changes
            // what existing parcels decode to, and an out-of-range value throws.
            return new PrivacyImpl(PrivacyLevel.values()[in.readInt()]);
        }

        @Override
        public PrivacyImpl[] newArray(int size) {
            return new PrivacyImpl[size];
        }
    };
}
