/*
 * Wraps a SparseBooleanArray to give it value equality and hashing: on SDK 24 and up both delegate
 * to the array itself, while below that they compare and hash only the keys, in index order.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSparseArrayWrapper {
    public final SparseBooleanArray array;

    public BooleanSparseArrayWrapper(SparseBooleanArray array) {
        this.array = array;
    }

    public final int keyAt(int index) {
        // The index is checked against the array size before the key is read.
        ArrangementValues.checkIndex(index, array.size());
        return array.keyAt(index);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanSparseArrayWrapper)) {
            return false;
        }
        BooleanSparseArrayWrapper that = (BooleanSparseArrayWrapper) o;
        return AudioUtil.SDK_INT >= 24
                ? array.equals(that.array)
                : equalsSdkLevel18(that);
    }

    // Below SDK 24 the keys are compared one by one.
    private boolean equalsSdkLevel18(BooleanSparseArrayWrapper that) {
        if (array.size() != that.array.size()) {
            return false;
        }
        // Stored boolean values are not compared, so {1:true} equals {1:false} on this path.
        for (int i = 0; i < array.size(); i++) {
            if (keyAt(i) != that.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (AudioUtil.SDK_INT >= 24) {
            return array.hashCode();
        } else {
            return hashCodeSdkLevel18();
        }
    }

    private int hashCodeSdkLevel18() {
        // Seeded with the size, then folded with each key times 31; keys 2 and 5 give
        // (2*31+2)*31+5 = 1989.
        int hashCode = array.size();
        for (int i = 0; i < array.size(); i++) {
            hashCode = 31 * hashCode + keyAt(i);
        }
        return hashCode;
    }
}
