/*
 * Parcelable pair of a sequence number and a timestamp, ordered by sequence alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedTimestamp implements Parcelable, Comparable {
    public static final Parcelable.Creator<IndexedTimestamp> CREATOR =
            new MultiParcelableCreator((byte) 4);

    public final int sequence;
    public final long timestamp;

    public IndexedTimestamp(int sequence, long timestamp) {
        this.sequence = sequence;
        this.timestamp = timestamp;
    }

    public IndexedTimestamp(Parcel in) {
        this.sequence = in.readInt();
        this.timestamp = in.readLong();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the int before the long, the same order the Parcel constructor reads them back.
        dest.writeInt(this.sequence);
        dest.writeLong(this.timestamp);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int compareTo(Object o) {
        IndexedTimestamp that = (IndexedTimestamp) o;
        // Only sequences are compared: sequence 3 against 5 yields -2, so it sorts first, and
        // timestamps never affect the order.
        return this.sequence - that.sequence;
    }
}
