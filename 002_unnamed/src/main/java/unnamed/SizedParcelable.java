/*
 * A parcelable number with type code 3 that stores an extra size after the base fields.
 * writeToParcel and the Parcel constructor use the same field order.
 */
package unnamed;

import android.os.Parcel;

public final class SizedParcelable extends NumberBase {
    public final int size;

    public SizedParcelable(int primary, int size) {
        super(primary, (byte) 1);
        this.size = size;
    }

    @Override
    public final int getIntPrimary() {
        return this.size;
    }

    @Override
    public final byte getTypeCode() {
        return 3;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public SizedParcelable(Parcel parcel) {
        // Reads the base fields first, then size, matching the order in which writeToParcel writes
        // them.
        super(parcel, (byte) 1);
        this.size = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.size);
    }
}
