/*
 * Parcelable metadata entry holding an HLS group id, a name and an immutable list of variant
 * formats. It can be built from values or read back from a Parcel. writeToParcel and the Parcel
 * constructor share one layout: group id, name, format count, then each format. equals and
 * hashCode compare all three fields by value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry implements MetadataEntry {
    public static final Parcelable.Creator<HlsTrackMetadataEntry> CREATOR = new MetadataEntryCreator((byte) 0);
    public final String groupId;
    public final String name;
    public final List formats;

    public HlsTrackMetadataEntry(String groupId, String name, List formats) {
        this.groupId = groupId;
        this.name = name;
        // Copies the list before wrapping it, so later changes to the caller's list do not show
        // here, and the stored list is unmodifiable.
        this.formats = Collections.unmodifiableList(new ArrayList<>(formats));
    }

    public HlsTrackMetadataEntry(Parcel parcel) {
        this.groupId = parcel.readString();
        this.name = parcel.readString();
        // The count written before the items tells how many parcelables to read; each is read with
        // TrackVariant's class loader.
        int readInt = parcel.readInt();
        List<TrackVariant> arrayList = new ArrayList<>(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add((TrackVariant) parcel.readParcelable(TrackVariant.class.getClassLoader()));
        }
        this.formats = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || HlsTrackMetadataEntry.class != obj.getClass())
            return false;
        HlsTrackMetadataEntry hlsTrackMetadataEntry = (HlsTrackMetadataEntry) obj;
        // TextUtils.equals counts two null strings as equal, which matches hashCode mapping a null
        // field to 0.
        return TextUtils.equals(this.groupId, hlsTrackMetadataEntry.groupId)
                && TextUtils.equals(this.name, hlsTrackMetadataEntry.name)
                && this.formats.equals(hlsTrackMetadataEntry.formats);
    }

    public final int hashCode() {
        int hashCode = this.groupId != null ? this.groupId.hashCode() : 0;
        int hashCode2 = this.name != null ? this.name.hashCode() : 0;
        // Combines the fields with the multiplier 31. For example, groupId "a" (hash 97) and name
        // "b" (hash 98) give (97*31+98)*31 = 96255, plus the formats' hash.
        return (((hashCode2 + (hashCode * 31)) * 31) + this.formats.hashCode());
    }

    public final String toString() {
        String str;
        String str2;
        // With groupId "g" and name "n", the result is "HlsTrackMetadataEntry [g, n]". A null
        // groupId gives the bare class name, even when name is set.
        if (this.groupId != null) {
            String str3 = this.groupId;
            String str4 = this.name;
            StringBuilder stringBuilder = new StringBuilder(StringLengths.plusLength(StringLengths.plusLength(5, str3), str4));
            stringBuilder.append(" [").append(str3).append(", ");
            stringBuilder = stringBuilder.append(str4);
            stringBuilder.append("]");
            str = stringBuilder.toString();
        } else {
            str = "";
        }
        if (str.length() != 0) {
            str2 = "HlsTrackMetadataEntry".concat(str);
        } else {
            str2 = new String("HlsTrackMetadataEntry");
        }
        return str2;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.groupId);
        parcel.writeString(this.name);
        int size = this.formats.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            // Each format must be a Parcelable, otherwise this cast throws ClassCastException.
            parcel.writeParcelable((Parcelable) this.formats.get(i2), 0);
        }
    }
}
