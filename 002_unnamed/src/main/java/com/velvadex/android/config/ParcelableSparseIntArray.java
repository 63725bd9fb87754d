package com.velvadex.android.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

/**
 * A SparseIntArray that goes into a saved state bundle (BaseDialogFragment's request codes).
 */
public class ParcelableSparseIntArray extends SparseIntArray implements Parcelable {
    public static final Creator<ParcelableSparseIntArray> CREATOR = new Creator<ParcelableSparseIntArray>() {
        @Override
        public ParcelableSparseIntArray createFromParcel(Parcel source) {
            ParcelableSparseIntArray array = new ParcelableSparseIntArray();
            int size = source.readInt();
            for (int i = 0; i < size; i++) {
                int key = source.readInt();
                array.put(key, source.readInt());
            }
            return array;
        }

        @Override
        public ParcelableSparseIntArray[] newArray(int size) {
            return new ParcelableSparseIntArray[size];
        }
    };

    /** Puts every entry of other (none when null) into this array; other's value wins for a shared key. */
    public void appendAll(SparseIntArray other) {
        if (other == null) {
            return;
        }
        for (int i = 0; i < other.size(); i++) {
            put(other.keyAt(i), other.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeInt(valueAt(i));
        }
    }
}
