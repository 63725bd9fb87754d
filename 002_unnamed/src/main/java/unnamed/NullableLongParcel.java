/*
 * Holds an optional Long that can be written to a Parcel or turned into a list, which has one
 * element when the value is set and is empty when it is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NullableLongParcel implements Parcelable {
    public static final Parcelable.Creator<NullableLongParcel> CREATOR = new ParcelableFactory((byte) 25);
    public Long value;

    public final ArrayList toList() {
        ArrayList arrayList = new ArrayList();
        Long l = this.value;
        if (l != null) {
            arrayList.add(l);
        }
        return arrayList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeValue also accepts null, so no separate presence flag is written.
        parcel.writeValue(this.value);
    }
}
