/*
 * Holds the profile edit fragment given at construction and is typed as both a result callback and
 * a failure callback.
 */
package unnamed;

import com.velvadex.android.activity.profile.ProfileEditFragment;

public final class ProfileEditListener implements ResultCallback, FailureCallback {
    public final ProfileEditFragment fragment;

    public ProfileEditListener(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }
}
