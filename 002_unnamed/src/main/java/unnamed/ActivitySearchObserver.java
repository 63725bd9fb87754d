/*
 * Routes observer callbacks to one of two static ActivitySearchFragment handlers, chosen by the
 * mode byte fixed at construction.
 */
package unnamed;

import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchTask;

public final class ActivitySearchObserver implements Observer {
    public final byte mode;
    public final ActivitySearchFragment activity;

    public ActivitySearchObserver(ActivitySearchFragment activitySearchFragment, byte b) {
        this.mode = b;
        this.activity = activitySearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Mode 0 casts the value to SearchState, while every other mode, not just 1, casts it to
        // SearchResults, so a mismatched mode and value type fails with ClassCastException.
        switch (this.mode) {
            case 0:
                ActivitySearchFragment.observeState$lambda0(this.activity, (SearchState) obj);
                return;
            default:
                ActivitySearchFragment.observeResults$lambda4(this.activity, (ActivitySearchTask.SearchResults) obj);
                return;
        }
    }
}
