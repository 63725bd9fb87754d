/*
 * Stores start and end ints on top of NumberBase, tagged as kind 1, and writes them to a Parcel
 * after the base fields.
 */
package unnamed;

import android.os.Parcel;

public class ParcelableIntRange extends NumberBase {

    public final int end;
    public final int start;

    @Override
    public byte getKind() {
        return 1;
    }

    public ParcelableIntRange(int i, int start, int end) {
        super(i, (byte) 1);
        this.start = start;
        this.end = end;
    }

    /**
     * Reads start and then end after the base fields, matching the order in writeToParcel.
     * Changing either order would misread parcels.
     */
    public ParcelableIntRange(Parcel parcel) {
        super(parcel, (byte) 1);
        this.start = parcel.readInt();
        this.end = parcel.readInt();
    }

    @Override // unnamed.NumberBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.start);
        parcel.writeInt(this.end);
    }

    /**
     * start and end are exposed as the primary and secondary ints.
     */
    @Override
    public final int getIntPrimary() {
        return this.start;
    }

    @Override
    public final int getIntSecondary() {
        return this.end;
    }
}
