/*
 * Routes a data change to one of two static PendingWorkoutsFragment methods, chosen by the kind
 * byte fixed at construction.
 */
package unnamed;

import com.velvadex.android.activity.settings.appsettings.PendingWorkoutsFragment;
import com.velvadex.android.activity.settings.appsettings.PendingWorkoutsViewModel;

public final class PendingWorkoutsObserver implements DataObserver {
    public final PendingWorkoutsFragment fragment;
    public final byte kind;

    public PendingWorkoutsObserver(PendingWorkoutsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        PendingWorkoutsViewModel.Data dataData;
        byte i = this.kind;
        PendingWorkoutsFragment pendingWorkoutsFragment = this.fragment;
        // The payload must be a PendingWorkoutsViewModel.Data, otherwise the cast throws
        // ClassCastException.
        dataData = (PendingWorkoutsViewModel.Data)data;
        switch(i) {
            // Kind 0 renders the list; every other kind value, not just 1, goes to
            // updatePendingWorkouts.
            case 0:
                PendingWorkoutsFragment.renderPendingWorkouts(pendingWorkoutsFragment, dataData);
                break;
            default:
                PendingWorkoutsFragment.updatePendingWorkouts(pendingWorkoutsFragment, dataData);
        }

    }
}
