/*
 * Click listener for the privacy settings fragment that routes each click, with its view, to one
 * of four fragment handlers chosen by a kind byte.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment;

public final class SettingClickListener implements View.OnClickListener {
    public final PrivacySettingsFragment fragment;
    public final byte kind;

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the learn-more handler, 1 profile sharing, 2 route sharing; any other value
        // goes to workout sharing.
        switch (this.kind) {
            case 0:
                PrivacySettingsFragment.onLearnMoreClick(this.fragment, view);
                break;
            case 1:
                PrivacySettingsFragment.onProfileSharingClick(this.fragment, view);
                break;
            case 2:
                PrivacySettingsFragment.onRouteSharingClick(this.fragment, view);
                break;
            default:
                PrivacySettingsFragment.onWorkoutSharingClick(this.fragment, view);
                break;
        }
    }

    public SettingClickListener(PrivacySettingsFragment privacySettingsFragment, byte b) {
        this.kind = b;
        this.fragment = privacySettingsFragment;
    }
}
