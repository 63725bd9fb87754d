/*
 * Routes a click on an onboarding screen to one of two static handlers on the activity, picked by
 * a byte fixed at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.onboarding.AtlasOnboardingActivity;

public final class AtlasOnboardingClickListener implements View.OnClickListener {
    public final byte kind;
    public final AtlasOnboardingActivity activity;

    public AtlasOnboardingClickListener(AtlasOnboardingActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        AtlasOnboardingActivity atlasOnboardingActivity = this.activity;
        // Only kind 0 reaches the coaching handler; any other value, including negative ones,
        // reaches the completion handler, which also receives the clicked view.
        switch (b) {
            case 0:
                AtlasOnboardingActivity.onCoachingNextClicked(atlasOnboardingActivity, view);
                return;
            default:
                AtlasOnboardingActivity.onCompleteButtonClicked(atlasOnboardingActivity, view);
                return;
        }
    }
}
