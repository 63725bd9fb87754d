/*
 * Passes onChanged callbacks to one of two static handlers on the fragment, chosen by the id byte
 * fixed at construction. Id 0 treats the value as a List. Any other id casts it to the view
 * model's NetworkError type, so a value of the wrong type throws ClassCastException.
 */
package unnamed;

import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutViewModel;
import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutsFragment;

import java.util.List;

final public class RecentlyDeletedObserver implements Observer {
    public final RecentlyDeletedWorkoutsFragment fragment;
    public final byte $id;

    public RecentlyDeletedObserver(RecentlyDeletedWorkoutsFragment recentlyDeletedWorkoutsFragment, byte id) {
        this.$id = id;
        this.fragment = recentlyDeletedWorkoutsFragment;
    }

    @Override
    public final void onChanged(Object it) {
        byte var$id = this.$id;
        RecentlyDeletedWorkoutsFragment recentlyDeletedWorkoutsFragment = this.fragment;
        switch (var$id) {
            case 0:

                RecentlyDeletedWorkoutsFragment.setupObservers$lambda0(recentlyDeletedWorkoutsFragment, (List) it);
                break;
            default:
                RecentlyDeletedWorkoutsFragment.setupObservers$lambda1(recentlyDeletedWorkoutsFragment, (RecentlyDeletedWorkoutViewModel.NetworkError) it);
        }

    }
}
