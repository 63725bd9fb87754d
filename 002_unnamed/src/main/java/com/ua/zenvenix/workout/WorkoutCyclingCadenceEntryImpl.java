/*
 * Holds one time series sample as an offset and a cadence, both primitive doubles. The Parcel
 * methods write and read the pair in the same order. Equality and hashing use both values, while
 * compareTo looks at the offset alone so entries sort by time.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A cycling cadence entry of a workout time series.
 *
 */
public class WorkoutCyclingCadenceEntryImpl implements WorkoutCyclingCadenceEntry
{

    /* * **** **** **** **** **** **** **** **** ****
     * PROTECTED VARIABLES
     * **** **** **** **** **** **** **** **** **** */

    protected double offset;

    protected double cadence;


    /* * **** **** **** **** **** **** **** **** ****
     * CONSTRUCTORS
     * **** **** **** **** **** **** **** **** **** */


    public WorkoutCyclingCadenceEntryImpl(Double offset, Double cadence)
    {
        // Both arguments are unboxed here, so a null offset or cadence throws NullPointerException
        // instead of storing a default.
        this.offset = offset;
        this.cadence = cadence;
    }

    public WorkoutCyclingCadenceEntryImpl()
    {
    }

    /* * **** **** **** **** **** **** **** **** ****
     * Accessors
     * **** **** **** **** **** **** **** **** **** */


    @Override
    public final double getOffset()
    {
        return offset;
    }

    public final double getCadence()
    {
        return cadence;
    }

    /* * **** **** **** **** **** **** **** **** ****
     * OVERIDDEN METHODS
     * **** **** **** **** **** **** **** **** **** */

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // writeValue boxes each double to Double and writes a type tag before it; the Parcel
        // constructor must read them back in this same order, offset first.
        dest.writeValue(this.offset);
        dest.writeValue(this.cadence);
    }

    public static final Parcelable.Creator<WorkoutCyclingCadenceEntryImpl> CREATOR = new Parcelable.Creator<WorkoutCyclingCadenceEntryImpl>() {
        @Override
        public WorkoutCyclingCadenceEntryImpl createFromParcel(Parcel parcel)
        {
            return new WorkoutCyclingCadenceEntryImpl(parcel, 0);
        }

        @Override
        public WorkoutCyclingCadenceEntryImpl[] newArray(int size)
        {
            return new WorkoutCyclingCadenceEntryImpl[size];
        }
    };

    /**
     * The int argument is ignored; this public form gives CREATOR a way to reach the private
     * Parcel constructor.
     */
    public WorkoutCyclingCadenceEntryImpl(Parcel in, int i)
    {
        this(in);
    }

    private WorkoutCyclingCadenceEntryImpl(Parcel in)
    {
        // readValue returns the boxed Double written by writeToParcel; the cast and unboxing rely
        // on a non-null Double sitting at this position.
        this.offset = (Double)in.readValue(Double.class.getClassLoader());
        this.cadence = (Double)in.readValue(Double.class.getClassLoader());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkoutCyclingCadenceEntryImpl that = (WorkoutCyclingCadenceEntryImpl) o;

        // Uses Double.compare, like the offset check, so NaN and -0.0 cadences are treated
        // the same way hashCode treats them.
        if (Double.compare(that.cadence, cadence) != 0) return false;
        //noinspection RedundantIfStatement
        if (Double.compare(that.offset, offset) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Objects.hash starts from 1 and folds in each boxed value, so offset 0.0 and cadence 0.0
        // give 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(offset, cadence);
    }

    @Override
    public final int compareTo(Object o)
    {
        WorkoutCyclingCadenceEntry other = (WorkoutCyclingCadenceEntry) o;
        // Cadence takes no part in the order; two entries at the same offset compare as 0.
        int result = Double.compare(this.offset, ((WorkoutCyclingCadenceEntryImpl) other).offset);
        return result;
    }
}
