/*
 * Parcelable with nothing of its own to write; its CREATOR is a TypedParcelableCreator chosen by a
 * byte argument.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends ParsedMetadata {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new TypedParcelableCreator((byte) 5);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // nothing in parcel
    }
}
