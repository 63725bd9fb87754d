/*
 * Immutable value pairing a notification id and Notification with a foreground service type;
 * equality and hashing use all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int foregroundServiceType;
    public final int notificationId;
    public final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ForegroundInfo.class == obj.getClass()) {
            ForegroundInfo other = (ForegroundInfo) obj;
            // The int comparisons run first; notification is compared only when both ints match,
            // and a null notification throws NullPointerException here.
            if (this.notificationId == other.notificationId && this.foregroundServiceType == other.foregroundServiceType) {
                return notification.equals(other.notification);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: id 5 and type 1 give (5*31+1)*31 = 4836, to which the notification's hash is
        // added.
        int i = (notificationId * 31 + foregroundServiceType) * 31;
        return notification.hashCode() + i;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("ForegroundInfo{mNotificationId=").append(notificationId).append(", mForegroundServiceType=").append(foregroundServiceType).append(", mNotification=").append(notification).append('}').toString();
    }
}
