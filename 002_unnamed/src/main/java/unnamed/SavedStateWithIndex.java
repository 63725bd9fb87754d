/*
 * View saved state that carries a selected index with the parent state. writeToParcel writes the
 * parent state first and the index second, so reading must follow the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedStateWithIndex extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedStateWithIndex> CREATOR = new StateCreator((byte) 24);
    public final int selectedIndex;
    public final Parcelable superState;

    @Override
    public final void writeToParcel(Parcel serialize, int i) {
        serialize.getClass();
        serialize.writeParcelable(this.superState, i);
        serialize.writeInt(this.selectedIndex);
    }

    public SavedStateWithIndex(Parcelable parcelable, int i) {
        super(parcelable);
        this.superState = parcelable;
        this.selectedIndex = i;
    }
}
