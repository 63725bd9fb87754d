package unnamed;

import com.velvadex.android.record.popups.content.BottomSheetContentFragment;
import com.velvadex.android.record.popups.content.ChallengesContentFragment;
import com.velvadex.android.record.popups.content.ChallengesContentFragment_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the post-workout bottom sheet's challenges page (ChallengesContentFragment): injects it once, through the
 * fragment component.
 */
public abstract class LocalBottomSheetContentFragment extends BottomSheetContentFragment {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((ChallengesContentFragment_GeneratedInjector) getFragmentComponent()).injectChallengesContentFragment(
                    (ChallengesContentFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
