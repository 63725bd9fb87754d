/*
 * Immutable value holding an MP4 creation time, modification time and timescale as longs, with
 * value equality and Parcelable support. The Parcel constructor reads the three longs in the order
 * writeToParcel writes them, so the two must change together. CREATOR is the factory the
 * Parcelable machinery uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Mp4Timestamp implements ParsedEntry {
    public static final Parcelable.Creator<Mp4Timestamp> CREATOR;
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    @Override
    public final int describeContents() {
        // No special objects such as file descriptors are flattened, so the content mask is 0.
        return 0;
    }

    static {
        ParcelableFactory creator = new ParcelableFactory((byte) 1);
        CREATOR = creator;
    }

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    public Mp4Timestamp(Parcel parcel) {
        super();
        // Order must match writeToParcel: creation first, then modification, then timescale.
        long creationParcel = parcel.readLong();
        this.creationTime = creationParcel;
        creationParcel = parcel.readLong();
        this.modificationTime = creationParcel;
        creationParcel = parcel.readLong();
        this.timescale = creationParcel;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Mp4Timestamp)) {
            return false;
        } else {
            Mp4Timestamp otherTimestamp = (Mp4Timestamp)other;
            if(this.creationTime == otherTimestamp.creationTime && this.modificationTime == otherTimestamp.modificationTime && timescale == otherTimestamp.timescale) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The result is ((527 + h(creation)) * 31 + h(modification)) * 31 + h(timescale), where h
        // is SharedUtils.hashLong and int overflow wraps. Equal timestamps hash alike because
        // equals compares the same three fields.
        int hash = 527;
        int componentHash = (SharedUtils.hashLong(this.creationTime) + hash) * 31;
        componentHash = (SharedUtils.hashLong(this.modificationTime) + componentHash) * 31;
        return SharedUtils.hashLong(this.timescale) + componentHash;
    }

    @Override
    public final String toString() {
        long completeTimescale = this.timescale;
        return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + completeTimescale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the three fields in the order the Parcel constructor reads them back.
        long creationTime = this.creationTime;
        parcel.writeLong(creationTime);
        creationTime = this.modificationTime;
        parcel.writeLong(creationTime);
        creationTime = this.timescale;
        parcel.writeLong(creationTime);
    }
}
