/*
 * Continuation that copies an advertising-id lookup result into a shared RingBuffer2, then
 * releases a FilterPredicate so whatever waits on it is freed whether or not the lookup worked.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.coroutines.CoroutineContext;

public final class AdvertisingIdContinuation implements cb2 {
    public final RingBuffer2 adInfo;
    public final FilterPredicate completion;

    public AdvertisingIdContinuation(RingBuffer2 adInfo, FilterPredicate completion) {
        this.adInfo = adInfo;
        this.completion = completion;
    }

    @Override
    public final CoroutineContext getContext() {
        return kotlin.coroutines.g.a;
    }

    /**
     * The release sits in finally, so it runs for a null result, a failed cast or a throwing
     * getter alike; a caught error is only logged.
     */
    @Override
    public final void resumeWith(Object result) {
        FilterPredicate completion = this.completion;
        try {
            if (result != null) {
                try {
                    AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) result;
                    // Limited tracking stores 1 and leaves advertisingId null; unlimited stores 0
                    // together with the id.
                    int limitAdTrackingEnabled = info.isLimitAdTrackingEnabled() ? 1 : 0;
                    // The id is only kept when ad tracking is not limited
                    String id = limitAdTrackingEnabled == 0 ? info.getId() : null;
                    RingBuffer2 adInfo = this.adInfo;
                    adInfo.limitAdTracking = limitAdTrackingEnabled;
                    adInfo.advertisingId = id;
                } catch (Exception e) {
                    DiffCalculator.logError("Error in continuation: " + e);
                }
            }
        } finally {
            completion.release();
        }
    }
}
