/*
 * Holds an array of parsed entries together with a presentation time, and can be written to and
 * read from an Android Parcel. Appending returns a new instance with the combined array and the
 * same time. -9223372036854775807 serves as the "no time" value: the short constructors use it and
 * toString leaves it out. A parcel carries the count, then each entry, then the time, and the
 * Parcel constructor reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class TimedEntryList implements Parcelable {
    public static final Parcelable.Creator<TimedEntryList> CREATOR = new SwitchingCreator((byte) 24);
    public final ParsedEntry[] entries;
    public final long presentationTimeUs;

    public TimedEntryList(List list) {
        // Copies the list's elements into a new array.
        this((ParsedEntry[]) list.toArray(new ParsedEntry[0]));
    }

    public TimedEntryList(ParsedEntry... parsedEntryArr) {
        this(-9223372036854775807L, parsedEntryArr);
    }

    public final TimedEntryList appendEntries(ParsedEntry... parsedEntryArr) {
        // Returns this same object when there is nothing to append.
        if (parsedEntryArr.length == 0) {
            return this;
        }
        int i = AudioUtil.apiLevel;
        ParsedEntry[] parsedEntryArr2 = this.entries;
        // For example, 2 existing and 3 new entries give a 5-slot array, with the new entries at
        // indices 2 to 4.
        Object[] copyOf = Arrays.copyOf(parsedEntryArr2, parsedEntryArr2.length + parsedEntryArr.length);
        System.arraycopy(parsedEntryArr, 0, copyOf, parsedEntryArr2.length, parsedEntryArr.length);
        return new TimedEntryList(this.presentationTimeUs, (ParsedEntry[]) copyOf);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final TimedEntryList appendBatch(TimedEntryList timedEntryList) {
        if (timedEntryList == null) {
            return this;
        }
        // A null batch is ignored. Otherwise only its entries are taken, and this list's time is
        // kept instead of the batch's.
        return appendEntries(timedEntryList.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimedEntryList.class != obj.getClass()) {
            return false;
        }
        TimedEntryList timedEntryList = (TimedEntryList) obj;
        // Compares entries element by element, and hashCode below is built from the same two
        // values, so equal lists hash equally.
        return Arrays.equals(this.entries, timedEntryList.entries) && this.presentationTimeUs == timedEntryList.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        return SharedUtils.longHashCode(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParsedEntry[] parsedEntryArr = this.entries;
        parcel.writeInt(parsedEntryArr.length);
        for (ParsedEntry parcelable : parsedEntryArr) {
            parcel.writeParcelable(parcelable, 0);
        }
        // The time is written after the entries, so the Parcel constructor must read it last.
        parcel.writeLong(this.presentationTimeUs);
    }

    public TimedEntryList(long j, ParsedEntry... parsedEntryArr) {
        this.presentationTimeUs = j;
        // Stores the given array without copying it.
        this.entries = parsedEntryArr;
    }

    public TimedEntryList(Parcel parcel) {
        this.entries = new ParsedEntry[parcel.readInt()];
        int i = 0;
        while (true) {
            ParsedEntry[] parsedEntryArr = this.entries;
            if (i < parsedEntryArr.length) {
                // Uses ParsedEntry's class loader so the entries' concrete classes can be resolved
                // while unparceling.
                parsedEntryArr[i] = (ParsedEntry) parcel.readParcelable(ParsedEntry.class.getClassLoader());
                i++;
            } else {
                this.presentationTimeUs = parcel.readLong();
                return;
            }
        }
    }
}
