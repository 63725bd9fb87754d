/*
 * Holds a feature by its id alone and moves that id through a Parcel, using writeToParcel on one
 * side and the private Parcel constructor, reached through CREATOR, on the other.
 */
package com.ua.zenvenix.internal.feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import com.google.gson.annotations.SerializedName;

public class FeatureImpl implements Feature, Parcelable
{

    @SerializedName("id")
    String id;

    public FeatureImpl()
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final EntityRef getRef()
    {
        // Features carry no reference, so callers get null.
        return null;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags)
    {
        // This single string is the only value the Parcel constructor reads back, so the two must
        // stay in step.
        dest.writeString(id);
    }

    private FeatureImpl(final Parcel in)
    {
        id = in.readString();
    }

    public static final Parcelable.Creator<FeatureImpl> CREATOR = new Parcelable.Creator<FeatureImpl>()
    {

        @Override
        public FeatureImpl createFromParcel(final Parcel in)
        {
            return new FeatureImpl(in);
        }

        @Override
        public FeatureImpl[] newArray(final int size)
        {
            return new FeatureImpl[size];
        }
    };

}
