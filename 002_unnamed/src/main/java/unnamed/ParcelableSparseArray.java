/*
 * Lets an int-keyed SparseArray of Parcelable values travel in a Parcel. writeToParcel flattens it
 * into a count, a key array and a value array, and the Parcel constructor reads them back in the
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {
    public static final Creator<ParcelableSparseArray> CREATOR = new ParcelableCreator((byte) 5);

    public ParcelableSparseArray() {
    }

    /**
     * Reading must mirror writeToParcel exactly: first the count, then the keys into an array of
     * that length, then the values. An empty array reads a count of 0 and the loop adds nothing.
     */
    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader) {
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        for(int i = 0; i < count; ++i) {
            this.put(keys[i], values[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int size = this.size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        // Keys and values are copied by the same index i, so keys[i] and values[i] stay paired
        // through the round trip.
        for(int i = 0; i < size; ++i) {
            keys[i] = this.keyAt(i);
            values[i] = (Parcelable)this.valueAt(i);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
