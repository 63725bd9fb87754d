/*
 * Posts notifications through the system NotificationManager. When a notification's extras ask for
 * the side channel, it is instead queued to a lazily created SideChannelManager that all instances
 * share, and any copy posted directly under the same id is cancelled. sideChannelLock guards
 * creation and use of that shared manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationManagerCompat {
    public static SideChannelManager sideChannelManager;
    public final Context context;
    public final NotificationManager notificationManager;
    public static final Object sideChannelLock;
    public static final Object lock;
    public static HashSet enabledPackages;
    public static String tag;

    public NotificationManagerCompat(Context pContext) {
        super();
        this.context = pContext;
        this.notificationManager = (NotificationManager)this.context.getSystemService("notification");
    }

    public final void notifyWithSideChannel(int id, Notification pNotification) {
        BaseBundle bundle = pNotification.extras;
        // Only an explicit true under android.support.useSideChannel takes the side path; missing
        // extras or a false value post normally.
        if(bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
            NotifyTask task = new NotifyTask(this.context.getPackageName(), id, pNotification);
            Object lock = NotificationManagerCompat.sideChannelLock;
            synchronized(lock) {
                // Creating the manager inside the lock leaves a single shared one, built from the
                // application context rather than the caller's context.
                if(NotificationManagerCompat.sideChannelManager == null) {
                    NotificationManagerCompat.sideChannelManager = new SideChannelManager(this.context.getApplicationContext());
                }
                SideChannelManager sideChannelManager = NotificationManagerCompat.sideChannelManager;
                // The task travels as message 0 to the manager's handler.
                sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }

            // The null tag matches the tag the direct notify below uses, so the same id and tag
            // pair is cleared.
            this.notificationManager.cancel(null, id);
            return;
        }

        this.notificationManager.notify(null, id, pNotification);
    }

    static {
        lock = new Object();
        NotificationManagerCompat.enabledPackages = new HashSet();
        sideChannelLock = new Object();
    }
}
