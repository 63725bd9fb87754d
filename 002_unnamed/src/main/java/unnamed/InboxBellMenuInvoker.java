package unnamed;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Bridges a two-argument Function2 call to one of two InboxBellMenu render calls. The kind byte
 * fixed at construction picks the call: 0 renders the bell and any other value renders the menu.
 * The stored model and activity are passed along with the call's arguments.
 */
public final class InboxBellMenuInvoker implements Function2 {
    public final HostActivity activity;
    public final byte kind;
    public final InboxBellViewModel model;

    public InboxBellMenuInvoker(InboxBellViewModel model, HostActivity activity, byte kind) {
        this.kind = kind;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        HostActivity activity = this.activity;
        InboxBellViewModel model = this.model;
        // A non-Composer first argument fails the cast. A null second argument fails when unboxed.
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return InboxBellMenu.renderBell(model, activity, composer, changed);
            default:
                return InboxBellMenu.renderMenu(model, activity, composer, changed);
        }
    }
}
