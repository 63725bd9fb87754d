/*
 * Receives the outcome of a privacy alert: acceptance with the changed sharing section, or
 * cancellation.
 */
package unnamed;

import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment;

public interface PrivacyAlertListener {

    void onAccept(PrivacySettingsFragment.Companion.SharingSection permissionChanged);

    void onCancel();

}
