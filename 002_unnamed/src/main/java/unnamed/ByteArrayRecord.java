/*
 * Parcelable frame carrying an id string and a byte array. The parcel constructor reads the fields
 * in the order writeToParcel writes them, and equality and hashing cover both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayRecord extends Frame {

    public static final Parcelable.Creator<ByteArrayRecord> CREATOR = new ParcelCreator((byte) 21);
    public final byte[] data;

    public ByteArrayRecord(String id, byte[] data) {
        super(id);
        this.data = data;
    }

    public ByteArrayRecord(Parcel parcel) {
        super(parcel.readString());
        // Must come after readString, mirroring the write order in writeToParcel.
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ByteArrayRecord.class != other.getClass()) {
            return false;
        }
        ByteArrayRecord contentMetaData = (ByteArrayRecord) other;
        // Array contents decide equality, not array identity, which matches Arrays.hashCode in
        // hashCode.
        return this.id.equals(contentMetaData.id) && Arrays.equals(this.data, contentMetaData.data);
    }

    @Override
    public final int hashCode() {
        return HashCombiner.combine(527, 31, this.id) + Arrays.hashCode(this.data);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.id);
        parcel.writeByteArray(this.data);
    }
}
