/*
 * Lets one listener class serve several clickable views of a CoachingSetupFragment. The byte given
 * at construction selects which static handler on the fragment receives the fragment and the
 * clicked view. Values 0 to 4 select fixed handlers, and any other byte value falls through to
 * onLastViewClick.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.settings.workoutsettings.coaching.fragment.CoachingSetupFragment;

public final class CoachingSetupClickListener implements View.OnClickListener {
    /**
     * Set once by the creator, so a given instance always forwards to the same handler.
     */
    public final byte handlerIndex;
    public final CoachingSetupFragment fragment;

    public CoachingSetupClickListener(CoachingSetupFragment coachingSetupFragment, byte b) {
        this.handlerIndex = b;
        this.fragment = coachingSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        // The handlers are static and take the fragment explicitly, so the listener keeps its own
        // reference to the fragment and passes it in.
        byte i = this.handlerIndex;
        CoachingSetupFragment coachingSetupFragment = this.fragment;
        switch (i) {
            case 0:
                CoachingSetupFragment.onFirstViewClick(coachingSetupFragment, view);
                return;
            case 1:
                CoachingSetupFragment.onSecondViewClick(coachingSetupFragment, view);
                return;
            case 2:
                CoachingSetupFragment.onThirdViewClick(coachingSetupFragment, view);
                return;
            case 3:
                CoachingSetupFragment.onFourthViewClick(coachingSetupFragment, view);
                return;
            case 4:
                CoachingSetupFragment.onFifthViewClick(coachingSetupFragment, view);
                return;
            default:
                CoachingSetupFragment.onLastViewClick(coachingSetupFragment, view);
                return;
        }
    }
}
