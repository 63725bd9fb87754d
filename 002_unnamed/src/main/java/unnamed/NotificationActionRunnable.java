/*
 * Defers one of two static calls on NotificationActionImmediateService, chosen by a kind byte,
 * until invoke runs, and returns that call's result.
 */
package unnamed;

import com.velvadex.android.notification.NotificationActionImmediateService;

import kotlin.jvm.functions.Function0;

public final class NotificationActionRunnable implements Function0 {
    public final byte kind;
    public final NotificationActionImmediateService service;

    public NotificationActionRunnable(NotificationActionImmediateService notificationActionImmediateService, byte kind) {
        this.kind = kind;
        this.service = notificationActionImmediateService;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> NotificationActionImmediateService.onRecoveryCheck(service);
            // Every kind other than 0 takes this branch, not only 1.
            default -> NotificationActionImmediateService.startWorkoutFromDelayCallback(service);
        };
    }
}
