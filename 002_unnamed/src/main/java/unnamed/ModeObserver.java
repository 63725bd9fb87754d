/*
 * Observer whose onChanged behaviour is chosen by mode, with owner and argument cast to the types
 * each branch needs. Mode 0 applies a BrandTemplateSelection to a routine details adapter. Mode 1
 * passes the value to SingleLiveEvent.notifyIfPending for a wrapped observer. Any other mode hands
 * the owner, a vendor and a Boolean value to wl.A.
 */
package unnamed;

import android.app.Activity;

import io.didomi.sdk.models.InternalVendor;
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;

public final class ModeObserver implements Observer {
    public final byte mode;
    public final Object owner;
    public final Object argument;

    public ModeObserver(Object owner, Object argument, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object obj) {
        byte mode = this.mode;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                RoutineDetailsAdapter adapter = (RoutineDetailsAdapter) owner;
                RoutineDetailsFragment fragment = (RoutineDetailsFragment) argument;
                BrandTemplateSelection state = (BrandTemplateSelection) obj;
                RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
                // Throws on a null selection before the adapter is touched.
                state.getClass();
                adapter.applyTemplateState(state);
                Activity activity = fragment.getActivity();
                // A fragment that is not attached to an activity has no options menu to rebuild,
                // so this step is skipped in that case.
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return;
            case 1:
                ((SingleLiveEvent) owner).notifyIfPending((Observer) argument, obj);
                return;
            default:
                io.didomi.sdk.wl.A((io.didomi.sdk.wl) owner, (InternalVendor) argument, (Boolean) obj);
                return;
        }
    }
}
