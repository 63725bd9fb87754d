/*
 * Date validator that accepts instants at or after a fixed threshold in milliseconds, and is
 * written to a Parcel as that single long. Equality and hashing depend only on the threshold, so
 * two validators with the same value compare equal and share a hash code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimestampThreshold implements DateValidator {
    public static final Parcelable.Creator<TimestampThreshold> CREATOR = new ParcelCreator((byte) 7);
    public final long thresholdMillis;

    public TimestampThreshold(long j) {
        this.thresholdMillis = j;
    }

    @Override
    public final boolean isAtOrAfter(long j) {
        // The check is inclusive: a threshold of 1000 accepts 1000 and rejects 999.
        return j >= this.thresholdMillis;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampThreshold)) {
            return false;
        }
        if (this.thresholdMillis == ((TimestampThreshold) obj).thresholdMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.thresholdMillis)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the threshold is written, so the reading side must read exactly one long.
        parcel.writeLong(this.thresholdMillis);
    }
}
