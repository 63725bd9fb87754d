/*
 * Immutable entry that pairs a string key with a byte array and two ints, with value equality and
 * Parcelable support. writeToParcel and the Parcel constructor must keep the same field order
 * (key, data, reserved1, reserved2), or reading back assigns values to the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaEntry implements Entry {
    public static final Parcelable.Creator<MdtaEntry> CREATOR = new ParcelCreator((byte) 14);
    public final byte[] data;
    public final String key;
    public final int reserved1;
    public final int reserved2;

    public MdtaEntry(String str, byte[] bArr, int i, int i2) {
        this.key = str;
        this.data = bArr;
        this.reserved1 = i;
        this.reserved2 = i2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class. data is compared by content through Arrays.equals, so two
        // entries holding distinct but equal arrays are equal.
        if (obj != null && MdtaEntry.class == obj.getClass()) {
            MdtaEntry mdtaEntry = (MdtaEntry) obj;
            if (this.key.equals(mdtaEntry.key) && Arrays.equals(this.data, mdtaEntry.data) && this.reserved1 == mdtaEntry.reserved1 && this.reserved2 == mdtaEntry.reserved2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain: the data hash plus the combined key hash, then reserved1 and
        // reserved2 folded in. Entries that are equal under equals therefore hash equally.
        return ((((Arrays.hashCode(this.data) + HashCombiner.combine(527, 31, this.key)) * 31) + this.reserved1) * 31) + this.reserved2;
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.key);
        // A null key prints as "null" through String.valueOf; an empty key yields only the prefix.
        if (str.length() != 0) {
            return "mdta: key=".concat(str);
        }
        return new String("mdta: key=");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.data);
        parcel.writeInt(this.reserved1);
        parcel.writeInt(this.reserved2);
    }

    public MdtaEntry(Parcel parcel) {
        String stringColumn = parcel.readString();
        int sdkInt = ArrayUtils.SDK_INT;
        this.key = stringColumn;
        this.data = parcel.createByteArray();
        this.reserved1 = parcel.readInt();
        this.reserved2 = parcel.readInt();
    }
}
