/*
 * Saved view state that stores a side sheet behavior's integer state next to the parent state,
 * written and read back as one int after the superclass data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator((byte) 7);
    public final int state;

    public SideSheetSavedState(Parcelable parcelable, SideSheetBehavior<?> sideSheetBehavior) {
        super(parcelable);
        this.state = sideSheetBehavior.h;
    }

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Must follow the superclass write, matching the read order in the parcel constructor.
        parcel.writeInt(this.state);
    }
}
