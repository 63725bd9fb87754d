/*
 * Parcelable pair of lists, names as strings and back-stack records, written and read back in a
 * fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator((byte) 18);
    public final ArrayList names;
    public final ArrayList backStackRecords;

    public BackStackState(ArrayList arrayList, ArrayList arrayList2) {
        this.names = arrayList;
        this.backStackRecords = arrayList2;
    }

    /**
     * Reads in the order writeToParcel writes, strings first and then the typed list; changing the
     * order on only one side corrupts the parcel.
     */
    public BackStackState(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        this.backStackRecords = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.names);
        dest.writeTypedList(this.backStackRecords);
    }
}
