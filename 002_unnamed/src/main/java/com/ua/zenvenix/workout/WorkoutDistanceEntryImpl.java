/*
 * Holds one time series sample as an offset and a distance, both primitive doubles. The Parcel
 * methods write and read the pair in matching order, equals and the hand-written hashCode both
 * work from double bit patterns, and compareTo orders by offset alone.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A distance entry of a workout time series.
 *
 */
public class WorkoutDistanceEntryImpl implements WorkoutDistanceEntry
{

    /* * **** **** **** **** **** **** **** **** ****
     * VARIABLES
     * **** **** **** **** **** **** **** **** **** */

    double offset;

    double distance;


    /* * **** **** **** **** **** **** **** **** ****
     * CONSTRUCTORS
     * **** **** **** **** **** **** **** **** **** */


    public WorkoutDistanceEntryImpl(Double offset, Double distance)
    {
        // Unboxing here means a null offset or distance throws NullPointerException.
        this.offset = offset;
        this.distance = distance;
    }

    /* * **** **** **** **** **** **** **** **** ****
     * Accessors
     * **** **** **** **** **** **** **** **** **** */


    @Override
    public final double getOffset()
    {
        return offset;
    }

    public final double getDistance()
    {
        return distance;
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
        // Each double goes out boxed with a type tag; the Parcel constructor reads offset then
        // distance, matching this order.
        dest.writeValue(this.offset);
        dest.writeValue(this.distance);
    }

    public static final Parcelable.Creator<WorkoutDistanceEntryImpl> CREATOR = new Parcelable.Creator<WorkoutDistanceEntryImpl>() {
        @Override
        public WorkoutDistanceEntryImpl createFromParcel(Parcel parcel)
        {
            return new WorkoutDistanceEntryImpl(parcel, 0);
        }

        @Override
        public WorkoutDistanceEntryImpl[] newArray(int size)
        {
            return new WorkoutDistanceEntryImpl[size];
        }
    };

    /**
     * The int argument is ignored; it only gives CREATOR a public path to the private Parcel
     * constructor.
     */
    public WorkoutDistanceEntryImpl(Parcel in, int i)
    {
        this(in);
    }

    private WorkoutDistanceEntryImpl(Parcel in)
    {
        this.offset = (Double)in.readValue(Double.class.getClassLoader());
        this.distance = (Double)in.readValue(Double.class.getClassLoader());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkoutDistanceEntryImpl that = (WorkoutDistanceEntryImpl) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit patterns hashCode uses.
        if (Double.compare(that.distance, distance) != 0) return false;
        //noinspection RedundantIfStatement
        if (Double.compare(that.offset, offset) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        int result;
        long temp;
        temp = Double.doubleToLongBits(offset);
        // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves, the same
        // folding Double.hashCode uses.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distance);
        // There is no starting 1 as in Objects.hash: offset 0.0 and distance 1.0 give 31 * 0 +
        // 1072693248 (0x3FF00000, the upper half of the bits of 1.0) = 1072693248.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final int compareTo(Object o)
    {
        WorkoutDistanceEntry other = (WorkoutDistanceEntry) o;
        // Offset alone decides the order; distance plays no part.
        int result = Double.compare(this.offset, ((WorkoutDistanceEntryImpl) other).offset);
        return result;
    }

}
