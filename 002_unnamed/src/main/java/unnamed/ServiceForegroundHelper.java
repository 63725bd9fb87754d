/*
 * Puts a service in the foreground through the three-argument startForeground, passing the given
 * foreground-type flags.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceForegroundHelper {
    public static void startForegroundCompat(Service service, int id, Notification notification, int flags) {
        service.startForeground(id, notification, flags);
    }
}
