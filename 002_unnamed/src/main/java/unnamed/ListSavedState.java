/*
 * Saved view state that adds a selection index and an item list to the superclass state. They are
 * written and read back in the same order: superclass state, selection, list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ListSavedState> CREATOR = new SavedStateCreator((byte) 3);
    public final List items;
    public final int selection;

    public ListSavedState(Parcelable parcelable, int i, List list) {
        super(parcelable);
        this.selection = i;
        this.items = list;
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selection);
        parcel.writeTypedList(this.items);
    }

    public ListSavedState(Parcel parcel) {
        super(parcel);
        this.selection = parcel.readInt();
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // Items are rebuilt with IndexedTimestamp.CREATOR, so the list that was written must hold
        // IndexedTimestamp objects for the parcel to read back correctly.
        parcel.readTypedList(arrayList, IndexedTimestamp.CREATOR);
    }
}
