/*
 * Observer that forwards each value it receives to one settings fragment handler, chosen once by a
 * kind code at construction.
 */
package unnamed;

import com.velvadex.android.activity.settings.appsettings.LogoutState;
import com.velvadex.android.activity.settings.appsettings.SettingsFragment;
import com.velvadex.android.dal.settings.voice.VoiceSettings;

public final class SettingsObserver implements Observer {
    public final byte kind;
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment settingsFragment, byte kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    // Forwards the observed value to the fragment handler selected by kind
    @Override
    public final void onChanged(Object value) {
        byte kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        // Codes 0 to 3 each have their own handler; any other code, negative ones included, goes
        // to the second toggle handler.
        switch (kind) {
            case 0:
                // The value is cast to the type the branch expects, so an observer built with the
                // wrong code fails with ClassCastException when a value arrives.
                SettingsFragment.onVoiceSettingsChanged(settingsFragment, (VoiceSettings) value);
                return;
            case 1:
                SettingsFragment.onToggleChanged(settingsFragment, (Boolean) value);
                return;
            case 2:
                SettingsFragment.onIntSettingChanged(settingsFragment, (Integer) value);
                return;
            case 3:
                SettingsFragment.onLogoutStateChanged(settingsFragment, (LogoutState) value);
                return;
            default:
                SettingsFragment.onSecondToggleChanged(settingsFragment, (Boolean) value);
                return;
        }
    }
}
