/*
 * Zero-argument action that calls updateStatus on the dev tool view model with a fixed status: id
 * 0 gives PENDING, 1 gives UNREAD, and any other id gives READ.
 */
package unnamed;

import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationFilterAction implements Function0 {
    public final byte id;
    public final NotificationInboxDevToolViewModel viewModel;

    public NotificationFilterAction(NotificationInboxDevToolViewModel notificationInboxDevToolViewModel, byte id) {
        this.id = id;
        this.viewModel = notificationInboxDevToolViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.updateStatus(NotificationReadStatus.PENDING);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.updateStatus(NotificationReadStatus.UNREAD);
                return Unit.INSTANCE;
            // Any id besides 0 and 1, including negative bytes, lands here.
            default:
                this.viewModel.updateStatus(NotificationReadStatus.READ);
                return Unit.INSTANCE;
        }
    }
}
