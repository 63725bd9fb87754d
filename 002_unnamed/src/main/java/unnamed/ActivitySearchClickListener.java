/*
 * Routes a click to one of three static actions on an activity search fragment, picked by a byte
 * fixed at construction, so one listener class can serve several buttons.
 */
package unnamed;

import android.view.View;

import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment;

public final class ActivitySearchClickListener implements View.OnClickListener {
    public final byte kind;
    public final ActivitySearchFragment target;

    public ActivitySearchClickListener(ActivitySearchFragment activitySearchFragment, byte b) {
        this.kind = b;
        this.target = activitySearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        ActivitySearchFragment activitySearchFragment = this.target;
        // Kind 0 calls clearSearchText and kind 1 calls clearSearchAndFocus; every other value,
        // not only 2, falls to submitSelections.
        switch (b) {
            case 0:
                ActivitySearchFragment.clearSearchText(activitySearchFragment);
                return;
            case 1:
                ActivitySearchFragment.clearSearchAndFocus(activitySearchFragment);
                return;
            default:
                ActivitySearchFragment.submitSelections(activitySearchFragment);
                return;
        }
    }
}
