/*
 * Routes observed values to one of four NotificationSettingsFragment handlers, chosen by a type
 * code fixed at construction, so one class serves several observers of the same fragment.
 */
package unnamed;

import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsViewModel;

public final class NotificationSettingsObserver implements ValueObserver {
    /**
     * 0 selects the enable-switch handler, 1 the view-data handler and 2 the Google Play check
     * handler. Any other value selects the permission rationale handler.
     */
    public final byte type;

    public final NotificationSettingsFragment fragment;

    public NotificationSettingsObserver(NotificationSettingsFragment notificationSettingsFragment, byte i) {
        this.type = i;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        byte i = this.type;
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        // obj is cast to the chosen handler's type, so a mismatch throws ClassCastException; for
        // example, code 1 expects NotificationSettingsViewModel.Data, and every other code expects
        // Boolean.
        switch (i) {
            case 0:
                NotificationSettingsFragment.onEnableSwitchChanged(notificationSettingsFragment, (Boolean) obj);
                return;
            case 1:
                NotificationSettingsFragment.onViewDataChanged(notificationSettingsFragment, (NotificationSettingsViewModel.Data) obj);
                return;
            case 2:
                NotificationSettingsFragment.onGooglePlayCheckRequested(notificationSettingsFragment, (Boolean) obj);
                return;
            default:
                NotificationSettingsFragment.onPermissionRationaleRequested(notificationSettingsFragment, (Boolean) obj);
                return;
        }
    }
}
