/*
 * Runnable that performs one of two FirebaseMessaging jobs, picked by kind. Kind 0 checks two
 * conditions on the messaging object and then, under that object's lock, calls f(0L) unless the j
 * flag is set. Any other kind stops early if the proxy_notification_initialized preference is
 * true. Otherwise it reads the delegation switch from the app manifest metadata and, on Android Q
 * and later, runs NotificationProxyTask with it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final byte kind;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, byte kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                // Both checks run before the lock is taken. j is then read inside the synchronized
                // block, so f(0L) is called only while j is false under the lock.
                if (firebaseMessaging.e.h() && firebaseMessaging.g(firebaseMessaging.e())) {
                    synchronized (firebaseMessaging) {
                        if (firebaseMessaging.j) {
                            return;
                        }
                        firebaseMessaging.f(0L);
                        return;
                    }
                }
                return;
            default:
                Context context = this.messaging.b;
                Context context2 = context.getApplicationContext();
                // Falls back to the given context when there is no application context.
                if (context2 == null) {
                    context2 = context;
                }
                // When this flag in the com.google.firebase.messaging preferences is already true,
                // the job does nothing more.
                if (context2.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                // Delegation defaults to true. Only an explicit manifest meta-data entry, read
                // with the GET_META_DATA flag 128, can change it, and a package that cannot be
                // found keeps the default.
                boolean delegationEnabled = true;
                try {
                    Context applicationContext = context.getApplicationContext();
                    PackageManager packageManager = applicationContext.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                        if (applicationInfo != null) {
                            if (applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // delegation stays enabled by default
                }
                // Below Android Q no proxy task runs, and the completed task from Tasks.forResult
                // is discarded.
                if (!PlatformVersion.isAtLeastQ()) {
                    Tasks.forResult(null);
                    return;
                }
                TaskCompletionSource source = new TaskCompletionSource();
                // run() is called directly on the current thread. The proxy task reports through
                // the completion source, whose task is fetched but not awaited.
                new NotificationProxyTask(context, delegationEnabled, source).run();
                source.getTask();
                return;
        }
    }
}
