/*
 * Changes the network type recorded on a shared BandwidthEstimator, holding the estimator's lock
 * throughout. When the type actually changes to one other than 0, 1 or 8, it resets the bitrate
 * estimate for the new type and reports a sample. It then clears the estimator's transfer counters
 * and sample window.
 */
package unnamed;

import android.os.SystemClock;

public final class StateUpdater {
    public final BandwidthEstimator estimator;

    public StateUpdater(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }

    public final void setNetworkType(int networkType) {
        BandwidthEstimator estimator = this.estimator;
        synchronized (estimator) {
            // Once a type other than 0 has been recorded, further changes are ignored unless the
            // estimator is enabled.
            if (estimator.networkType != 0 && !estimator.enabled) {
                return;
            }
            if (estimator.networkType == networkType) {
                return;
            }
            estimator.networkType = networkType;
            // Types 0, 1 and 8 are stored, but they leave the estimate, counters and window
            // untouched.
            if (networkType != 1 && networkType != 0 && networkType != 8) {
                estimator.bitrateEstimate = estimator.getBitrateForNetworkType(networkType);
                estimator.clock.getClass();
                long nowMs = SystemClock.elapsedRealtime();
                // The sample weight is the time since bytesTransferred was last set, or 0 when
                // there are no samples yet; bytesTransferred then takes the current time.
                int totalWeight = estimator.sampleCount > 0 ? (int) (nowMs - estimator.bytesTransferred) : 0;
                estimator.reportSample(totalWeight, estimator.elapsedMs, estimator.bitrateEstimate);
                estimator.bytesTransferred = nowMs;
                estimator.elapsedMs = 0L;
                estimator.totalBytes = 0L;
                estimator.startTimeMs = 0L;
                StaggeredLane slidingWindowMaxWeight = estimator.sampleHolder;
                slidingWindowMaxWeight.items.clear();
                slidingWindowMaxWeight.cachedStart = -1;
                slidingWindowMaxWeight.cachedEnd = 0;
                slidingWindowMaxWeight.totalLength = 0;
                return;
            }
        }
    }
}
