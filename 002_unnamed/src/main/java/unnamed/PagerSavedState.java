/*
 * Saved state for a paging view that records the current position and the saved state of one page,
 * rebuilt from a Parcel through the CREATOR made by SavedStateCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends ParcelableState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator((byte) 8);
    public ClassLoader classLoader;
    public int position;
    public Parcelable savedPageState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, so the nested Parcelable can still
        // be read.
        if (classLoader == null) {
            classLoader = PagerSavedState.class.getClassLoader();
        }
        // Fields are read in the same order writeToParcel writes them, position first and then the
        // page state; changing one order without the other would misread the parcel.
        this.position = parcel.readInt();
        this.savedPageState = parcel.readParcelable(classLoader);
        this.classLoader = classLoader;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" position=");
        return IntHashing.appendAndBuild(this.position, "}", builder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.savedPageState, i);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
