/*
 * Continuation that receives advertising ID info and copies its limit-tracking flag and ID into a
 * shared RingBuffer2, then releases a FilterPredicate. The ID is kept only when ad tracking is not
 * limited. Release runs on every path out of resumeWith.
 */
package unnamed;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AdIdCallback implements Continuation2 {
    public final FilterPredicate continuation;
    public final RingBuffer2 result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        FilterPredicate continuation = this.continuation;
        // A null result skips the copy, but the predicate is still released below.
        if (obj != null) {
            try {
                try {
                    AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) obj;
                    int z;
                    if (info.isLimitAdTrackingEnabled()) {
                        z = 1;
                    } else {
                        z = 0;
                    }
                    String str;
                    // When tracking is limited (z is 1), the ID is withheld and stored as null.
                    if (z == 0) {
                        str = info.getId();
                    } else {
                        str = null;
                    }
                    RingBuffer2 this2 = this.result;
                    this2.limitAdTracking = z;
                    this2.advertisingId = str;
                } catch (Exception e) {
                    // An Exception from the cast or the info calls is only logged, and control
                    // falls through to the release below.
                    DiffCalculator.log("Error in continuation: " + e);
                }
            } catch (Throwable th) {
                // Throwables that are not Exceptions also release the predicate before they
                // propagate.
                continuation.release();
                throw th;
            }
        }
        continuation.release();
    }

    public AdIdCallback(RingBuffer2 ringBuffer2, FilterPredicate continuation) {
        this.result = ringBuffer2;
        this.continuation = continuation;
    }
}
