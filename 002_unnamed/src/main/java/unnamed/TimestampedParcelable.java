/*
 * Parcelable number value, tagged 3, that carries one long. It writes the base fields first and
 * the long last.
 */
package unnamed;

import android.os.Parcel;

public final class TimestampedParcelable extends NumberBase {
    public final long waypointId;

    public TimestampedParcelable(int type, long j) {
        super(type, (byte) 0);
        this.waypointId = j;
    }

    public TimestampedParcelable(Parcel parcel) {
        super(parcel, (byte) 0);
        // The long is read after the base constructor consumes its fields, which matches the order
        // in writeToParcel; reordering either side would misread the parcel.
        this.waypointId = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final long getLongPrimary() {
        return this.waypointId;
    }

    @Override
    public final byte getTypeTag() {
        return 3;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.waypointId);
    }
}
