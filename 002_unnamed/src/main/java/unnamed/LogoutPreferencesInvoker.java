/*
 * Defers opening logout-related preferences until it is invoked, holding a manager and a kind byte
 * set at construction. invoke sends kind 0 to UserLogoutPreferencesManager.openPreferences and
 * every other value to the HeightWeightDialogPreferences variant. Both calls get the same manager,
 * and invoke returns whatever the call returns.
 */
package unnamed;

import com.velvadex.android.common.UserLogoutPreferencesManager;

import kotlin.jvm.functions.Function0;

public final class LogoutPreferencesInvoker implements Function0 {
    // Selects which preferences are opened: 0 for the manager's own, anything else for the height/weight dialog.
    public final byte kind;
    public final UserLogoutPreferencesManager manager;

    public LogoutPreferencesInvoker(UserLogoutPreferencesManager userLogoutPreferencesManager, byte kind) {
        this.kind = kind;
        this.manager = userLogoutPreferencesManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserLogoutPreferencesManager.openPreferences(this.manager);
            default:
                return UserLogoutPreferencesManager.HeightWeightDialogPreferences.openPreferences(this.manager);
        }
    }
}
