/*
 * ResultReceiver that hands the bundle of each received result, read through zzc.zzj with the tag
 * "BillingClient", to an in-app messages listener bridge.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzc;
import com.velvadex.android.premium.google.InAppMessagesListenerBridge;

import java.util.Objects;

public final class BillingResultReceiver extends ResultReceiver {
    public final InAppMessagesListenerBridge listener;

    public BillingResultReceiver(cw0 billingClient, Handler handler, InAppMessagesListenerBridge listener) {
        super(handler);
        this.listener = listener;
        // The billing client is only null-checked, not kept; a null client throws
        // NullPointerException at construction.
        Objects.requireNonNull(billingClient);
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int responseCode, Bundle bundle) {
        // The response code is ignored; only the bundle reaches the listener.
        this.listener.onInAppMessage(zzc.zzj(bundle, "BillingClient"));
    }
}
