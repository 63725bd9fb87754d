package com.ua.zenvenix.internal.feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to the feature list by href only, so getId always returns null.
 */
public class FeatureListRef implements EntityListRef<Feature>
{

    private String href;

    /**
     * Creates the object from a Parcel
     *
     * @param in The Parcel that the object will be created from
     */
    private FeatureListRef(final Parcel in)
    {
        // Must read exactly what writeToParcel writes: one string, the href.
        href = in.readString();
    }

    /**
     * Public constructor that creates the object from the href
     *
     * @param href The href that the object will be created from
     */
    public FeatureListRef(final String href)
    {
        this.href = href;
    }

    /**
     * Creates the object from a Builder
     *
     * @param builder The builder that the object will be created from
     */
    private FeatureListRef(final Builder builder)
    {
        // The Builder constructor is private, so only this class creates one. Its href comes from
        // a template with no placeholders.
        href = builder.getUrl();
    }

    @Override
    public final String getHref()
    {
        return href;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final String getId()
    {
        return null;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(href);
    }

    public static class Builder extends UrlTemplate
    {

        String userId;

        private Builder()
        {
            // Fixed path, so every builder yields the same href.
            super("/api/0.1/feature/");
        }

    }

    public static final Parcelable.Creator<FeatureListRef> CREATOR = new Parcelable.Creator<FeatureListRef>()
    {
        @Override
        public FeatureListRef createFromParcel(final Parcel in)
        {
            return new FeatureListRef(in);
        }

        @Override
        public FeatureListRef[] newArray(final int size)
        {
            return new FeatureListRef[size];
        }
    };
}
