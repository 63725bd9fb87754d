/*
 * Callable that makes one billing service request and always returns null. It reads the connected
 * service under the client's lock, then calls zzs with 12, the app package name, the extra params
 * and a callback that holds the activity weakly. A missing service and any thrown exception are
 * reported through the client's handleError rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzjd;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ServiceRequestTask implements Callable {
    public final BillingServiceConnection client;
    public final Bundle extraParams;
    public final Activity activity;
    public final BillingResultReceiver callback;

    public ServiceRequestTask(
            BillingServiceConnection client,
            Bundle extraParams,
            Activity activity,
            BillingResultReceiver callback) {
        this.client = client;
        this.extraParams = extraParams;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        BillingServiceConnection client = this.client;
        Bundle extraParams = this.extraParams;
        Activity activity = this.activity;
        BillingResultReceiver callback = this.callback;
        {
            zzap service;
            try {
                // Reads the field under the lock to get one consistent snapshot; the remote call
                // then runs outside the lock.
                synchronized (client.lock) {
                    service = client.service;
                }
                if (service != null) {
                    // The weak reference lets the activity be collected even while the request is
                    // pending.
                    service.zzs(12, client.context.getPackageName(), extraParams, new ServiceCallbackWrapper(new WeakReference<>(activity), callback));
                } else {
                    // With no connected service nothing is sent, and SERVICE_RESET_TO_NULL is
                    // reported with code -1.
                    client.handleError(-1, zzjd.SERVICE_RESET_TO_NULL, null);
                }
            } catch (DeadObjectException e) {
                // A dead remote process maps to code -1; any other exception maps to code 6 below,
                // and both use SERVICE_CALL_EXCEPTION.
                client.handleError(-1, zzjd.SERVICE_CALL_EXCEPTION, e);
            } catch (Exception e) {
                client.handleError(6, zzjd.SERVICE_CALL_EXCEPTION, e);
            }
            return null;
        }
    }
}
