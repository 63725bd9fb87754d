/*
 * Routes a value emitted to an observer to one of three static handlers on ActivityTypesFragment,
 * so one class can act as three differently typed observers chosen by a selector byte fixed at
 * construction.
 */
package unnamed;

import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.ua.zenvenix.activitytype.ActivityType;

import java.util.List;

public final class ActivityTypeObserver implements ValueObserver {
    public final byte which;
    public final ActivityTypesFragment fragment;

    public ActivityTypeObserver(ActivityTypesFragment activityTypesFragment, byte which) {
        this.which = which;
        this.fragment = activityTypesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        byte which = this.which;
        ActivityTypesFragment activityTypesFragment = this.fragment;
        // Selector 0 casts the value to ActivityType and 1 treats it as the top activities list;
        // any other selector, not just 2, falls through to the activity list handler. A value
        // whose type does not match the selector throws ClassCastException.
        switch (which) {
            case 0:
                ActivityTypesFragment.observeActivityTypeSelected(activityTypesFragment, (ActivityType) obj);
                return;
            case 1:
                ActivityTypesFragment.observeTopActivities(activityTypesFragment, (List) obj);
                return;
            default:
                ActivityTypesFragment.observeActivityList(activityTypesFragment, (List) obj);
                return;
        }
    }
}
