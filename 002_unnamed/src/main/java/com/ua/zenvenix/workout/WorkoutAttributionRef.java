package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.UrlTemplate;
import unnamed.StringFormatter;
import unnamed.SdkInitializer;

/**
 * Reference to a workout attribution; the href is derived from the id when an id is present.
 */
public class WorkoutAttributionRef implements EntityRef<String>
{
    private String id;
    private String href;

    public WorkoutAttributionRef(Builder builder, int i) {
        this(builder);
    }

    public WorkoutAttributionRef(String id, String href) {
        this.id = id;
        this.href = href;
    }

    private WorkoutAttributionRef(Builder builder)
    {
        this.id = builder.id;
        // The builder's href comes from its UrlTemplate base, so a ref built here may carry
        // both an id and an href.
        this.href = builder.getUrl();
    }

    /**
     * Get the Href for this reference.
     *
     * Built from the id when one is set, otherwise the stored href is returned.
     */
    @Override
    public final String getHref()
    {
        // A non-empty id wins over the stored href; with id "42" this returns
        // "/v7.2/workout_attribution/42/", and with a null or empty id the stored href, possibly
        // null, is returned.
        if (this.id != null && !this.id.isEmpty())
            return StringFormatter.concat("/v7.2/workout_attribution/", this.id, "/");

        return this.href;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final String getId()
    {
        return this.id;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // Field order here must match the reads in the parcel constructor: id, then href.
        out.writeString(this.id);
        out.writeString(this.href);
    }

    public static final Parcelable.Creator<WorkoutAttributionRef> CREATOR = new Parcelable.Creator<WorkoutAttributionRef>() {
        @Override
        public WorkoutAttributionRef createFromParcel(Parcel parcel)
        {
            return new WorkoutAttributionRef(parcel, 0);
        }

        @Override
        public WorkoutAttributionRef[] newArray(int size)
        {
            return new WorkoutAttributionRef[size];
        }
    };

    public WorkoutAttributionRef(Parcel in, int i)
    {
        this(in);
    }

    /**
     * Constructs the object for reading from a parcel
     */
    private WorkoutAttributionRef(Parcel in)
    {
        // Reads in the same order writeToParcel wrote them; both values may be null.
        this.id = in.readString();
        this.href = in.readString();
    }

    public static class Builder extends UrlTemplate
    {
        String id;

        /**
         * Constructs the Builder
         */
        public Builder()
        {
            super("/v7.2/workout_attribution/%s/");
        }

        /**
         * Constructs the WorkoutAttributionRef
         */
        public final WorkoutAttributionRef build()
        {
            // Build fails on a null id, so every built ref can derive its href from the id.
            SdkInitializer.checkNotNull(id, "Workout Attribution Id");
            return new WorkoutAttributionRef(this, 0);
        }

        /**
         * Sets the workout attribution id
         */
        public final void setId(String id)
        {
            this.id = id;
        }
    }
}
