/*
 * Parcelable snapshot of a ConnectionId: its id, its destination's id, a copy of its state, and a
 * bundle filled by its stateHolder. createEntry rebuilds a ConnectionId from these with a
 * caller-supplied context, destination, lifecycle state and view model. writeToParcel and the
 * Parcel constructor use the same order (string, int, bundle, bundle), and the two must stay in
 * step.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedBackStackEntry implements Parcelable {
    public static final Parcelable.Creator<SavedBackStackEntry> CREATOR = new ParcelableCreator((byte) 2);
    public final Bundle arguments;
    public final String entryId;
    public final int destinationId;
    public final Bundle savedState;

    public SavedBackStackEntry(ConnectionId entry) {
        this.entryId = entry.id;
        this.destinationId = entry.destination.id;
        // copyState supplies this bundle; arguments is a fresh bundle that the stateHolder writes
        // into.
        this.savedState = entry.copyState();
        Bundle bundle = new Bundle();
        this.arguments = bundle;
        entry.stateHolder.saveInto(bundle);
    }

    public final ConnectionId createEntry(Context context, NavDestination destination, LifecycleState hostLifecycleState, NavViewModel viewModel) {
        Bundle bundle = this.savedState;
        if (bundle != null) {
            // The context's class loader lets classes inside the saved bundle be resolved when it
            // is unpacked; a null bundle is skipped.
            bundle.setClassLoader(context.getClassLoader());
        }
        String uuid = this.entryId;
        // Reuses the saved entryId, so the rebuilt entry keeps the same id.
        return new ConnectionId(context, destination, bundle, hostLifecycleState, viewModel, uuid, this.arguments);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public SavedBackStackEntry(Parcel inParcel) {
        String readString = inParcel.readString();
        this.entryId = readString;
        this.destinationId = inParcel.readInt();
        // Both bundles are read with this class's loader, in the order they were written.
        this.savedState = inParcel.readBundle(SavedBackStackEntry.class.getClassLoader());
        Bundle readBundle = inParcel.readBundle(SavedBackStackEntry.class.getClassLoader());
        this.arguments = readBundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.entryId);
        out.writeInt(this.destinationId);
        out.writeBundle(this.savedState);
        out.writeBundle(this.arguments);
    }
}
