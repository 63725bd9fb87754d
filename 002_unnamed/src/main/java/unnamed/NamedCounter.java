/*
 * Parcelable pair of a name and an AtomicLong count that starts at zero; writeToParcel writes the
 * name and then the current count, and the Parcel constructor reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter implements Parcelable {

    /**
     * Unmarshalling goes through a ParcelCreator built with kind 5.
     */
    public static final Parcelable.Creator<NamedCounter> CREATOR = new ParcelCreator((byte) 5);
    public final String name;
    public final AtomicLong counter;

    public NamedCounter(String str) {
        this.name = str;
        this.counter = new AtomicLong(0);
    }

    public NamedCounter(Parcel parcel) {
        this.name = parcel.readString();
        this.counter = new AtomicLong(parcel.readLong());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeLong(this.counter.get());
    }
}
