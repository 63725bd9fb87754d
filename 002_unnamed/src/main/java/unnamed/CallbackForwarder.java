/*
 * Adapts a billing callback of type zzaz by passing each int value received in zza straight to the
 * wrapped zzp's zzb.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzaz;
import com.google.android.gms.internal.play_billing.zzp;

public final class CallbackForwarder extends zzaz {
    public final zzp valueCallback;

    public CallbackForwarder(zzp callback) {
        this.valueCallback = callback;
    }

    @Override
    public final void zza(int value) {
        valueCallback.zzb(value);
    }
}
