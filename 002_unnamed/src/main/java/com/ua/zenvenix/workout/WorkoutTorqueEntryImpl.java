package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entries order by offset alone, but equals and hashCode also use torque, so two entries with the
 * same offset and different torques compare as 0 yet are not equal.
 */
public class WorkoutTorqueEntryImpl implements WorkoutTorqueEntry{

    private double offset;
    private double torque;

    /**
     * Both Double arguments are unboxed, so passing null throws NullPointerException.
     */
    public WorkoutTorqueEntryImpl(Double offset, Double torque) {
        this.offset = offset;
        this.torque = torque;
    }

    public double getTorque() {
        return this.torque;
    }

    /**
     * Used to compare this and other WorkoutTorqueEntry by offset
     *
     * @param another - The WorkoutTorqueEntry to compare
     * @return -1 if the offset of this WorkoutTorqueEntry is lower than the other one's,
     * 0 if the offsets are equal and 1 if the offset of this WorkoutTorqueEntry is higher
     */
    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException unless another is a WorkoutTorqueEntryImpl. Double.compareTo
        // puts -0.0 before 0.0 and NaN after every other value.
        return new Double(offset).compareTo(((WorkoutTorqueEntryImpl) another).offset);
    }

    /**
     *  Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return a int representing the contents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        WorkoutTorqueEntryImpl torqueEntry = (WorkoutTorqueEntryImpl) o;

        // Double.compare rather than == makes NaN equal itself and keeps 0.0 apart from -0.0,
        // which matches the bit patterns hashCode uses.
        if (Double.compare(torqueEntry.offset, offset)!=0) return false;

        return Double.compare(torqueEntry.torque, torque) == 0;

    }

    @Override
    public int hashCode() {
        long tempOffset = Double.doubleToLongBits(offset);
        long tempTorque = Double.doubleToLongBits(torque);

        // Folds the 64 bits into 32. For offset 1.0 the bits are 0x3FF0000000000000, which gives
        // 0x3FF00000.
        int result = (int) (tempOffset ^ (tempOffset >>> 32));
        result = 31 * result + (int)(tempTorque ^(tempTorque >>> 32) );
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: offset first, then
        // torque.
        dest.writeValue(offset);
        dest.writeValue(torque);
    }

    public static final Parcelable.Creator<WorkoutTorqueEntryImpl> CREATOR =
            new Parcelable.Creator<WorkoutTorqueEntryImpl>() {
        @Override
        public WorkoutTorqueEntryImpl createFromParcel(Parcel source) {
            return new WorkoutTorqueEntryImpl(source);
        }

        @Override
        public WorkoutTorqueEntryImpl[] newArray(int size) {
            return new WorkoutTorqueEntryImpl[size];
        }
    };

    private WorkoutTorqueEntryImpl(Parcel in) {
        offset = (Double) in.readValue(Double.class.getClassLoader());
        torque = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public double getOffset(){
        return this.offset;
    }
}
