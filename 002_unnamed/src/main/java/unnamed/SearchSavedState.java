/*
 * Saved view state that adds one isIconified flag to the base state. writeToParcel writes the base
 * state and then the flag as a boxed Boolean, and the parcel constructor reads them back in that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SearchSavedState> CREATOR = new SavedStateCreator((byte) 6);
    public boolean isIconified;

    public SearchSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.isIconified = ((Boolean)parcel.readValue(null)).booleanValue();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SearchView.SavedState{");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" isIconified=");
        // Gives text such as SearchView.SavedState{1a2b3c isIconified=true}, using the identity
        // hash in hex.
        return StringUtils.appendAndBuild(stringBuilder, this.isIconified, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeValue(Boolean.valueOf(this.isIconified));
    }

    public SearchSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
