/*
 * Routes a dialog button or item click to one of four static handlers, chosen by a stored type
 * byte. The three stored objects are cast to that handler's parameter types and passed on together
 * with the dialog and the clicked index.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.velvadex.android.config.environment.ApiEnvironmentSwitchDialogs;
import com.velvadex.android.config.environment.ApiEnvironmentSwitcher;
import com.velvadex.android.debug.DebugSettingsFragment;

import java.util.HashSet;
import java.util.List;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * 0 selects the environment picker, 1 the attributions confirmation and 2 the gear choice; any
     * other value selects the in-app message handler.
     */
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Callers must place the objects in the order that onClick casts them for the given type; a
     * mismatch only fails with ClassCastException when the click happens.
     */
    public DialogClickHandler(Object obj, Object obj2, Object obj3, byte b) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.type;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (b) {
            case 0:
                ApiEnvironmentSwitchDialogs.onPickerItemClick((List) obj3, (ApiEnvironmentSwitcher) obj2, (Context) obj, dialogInterface, i);
                return;
            case 1:
                DebugSettingsFragment.onAttributionsConfirmed((DebugSettingsFragment) obj3, (String) obj2, (HashSet) obj, dialogInterface, i);
                return;
            case 2:
                DebugSettingsFragment.onGearChosen((String[]) obj3, (DebugSettingsFragment) obj2, (String) obj, dialogInterface, i);
                return;
            default:
                InAppMessagePresenter.handleClick((InAppMessagePresenter) obj2, (InAppMessage) obj, (List) obj3, dialogInterface, i);
                return;
        }
    }

    /**
     * Fixes the type at 3 and places presenter, message and list in the slots that the default
     * branch reads them from.
     */
    public DialogClickHandler(InAppMessagePresenter presenter, InAppMessage inAppMessage, List list) {
        this.type = (byte) 3;
        this.second = presenter;
        this.third = inAppMessage;
        this.first = list;
    }
}
