/*
 * Reference to a list of promotional preferences that consists only of an href: it reports no id,
 * and writes and reads just that string when parcelled. The nested PromotionalPreferenceRequest is
 * a UrlTemplate rooted at the promotional_preference endpoint, with keys for preference type and
 * user id. The private constructor takes the href from such a request's getUrl.
 */
package com.ua.zenvenix.internal.promotional;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

public class PromotionalListRef implements EntityListRef<Promotional>
{
    /**
     * The only state: the value returned by getHref and the single item written to and read from a
     * Parcel.
     */
    private final String href;

    public PromotionalListRef(String href)
    {
        this.href = href;
    }

    private PromotionalListRef(PromotionalPreferenceRequest builder)
    {
        this.href = builder.getUrl();
    }

    private PromotionalListRef(Parcel in)
    {
        this.href = in.readString();
    }

    /**
     * The base path is fixed in the constructor; preferenceType and userId start as null.
     */
    public static class PromotionalPreferenceRequest extends UrlTemplate
    {
        private static final String PREFERENCE_TYPE_KEY = "preference_type";

        private static final String USER_ID_KEY = "user_id";

        String preferenceType;

        String userId;

        public PromotionalPreferenceRequest()
        {
            super("/v7.2/promotional_preference/");
        }
    }

    /**
     * Gets Href of the listed items.
     *
     * @return href
     */
    @Override
    public final String getHref()
    {
        return href;
    }

    /**
     * Gets the id of the resource. This list ref has no id, so this
     * always returns null.
     *
     * @return null
     */
    @Override
    public final String getId()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.href);

    }
    /** {@inheritDoc} */
    @SuppressWarnings({ "unchecked", "rawtypes", "JavadocReference" })
    public static Parcelable.Creator<PromotionalListRef> CREATOR = new Parcelable.Creator()
    {
        /** {@inheritDoc} */
        @Override
        public final PromotionalListRef createFromParcel(Parcel in)
        {
            return new PromotionalListRef(in);
        }

        /** {@inheritDoc} */
        @Override
        public final PromotionalListRef[] newArray(int size)
        {
            return new PromotionalListRef[size];
        }
    };
}
