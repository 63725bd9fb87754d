/*
 * Builds a histogram of one frame metric, counted in whole milliseconds, from window frame-metrics
 * callbacks into the first SparseIntArray held in the shared builder state. Nothing is recorded
 * while the builder's flag is false or while that first array slot is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsCollector implements Window.OnFrameMetricsAvailableListener {
    public final CustomTabsIntentBuilder state;

    public FrameMetricsCollector(CustomTabsIntentBuilder customTabsIntentBuilder) {
        this.state = customTabsIntentBuilder;
    }

    @Override // android.view.Window.OnFrameMetricsAvailableListener
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        CustomTabsIntentBuilder customTabsIntentBuilder = this.state;
        if (customTabsIntentBuilder.flag) {
            SparseIntArray sparseIntArray = ((SparseIntArray[]) customTabsIntentBuilder.state)[0];
            long metric = frameMetrics.getMetric(8);
            if (sparseIntArray != null) {
                // Nanoseconds rounded to whole milliseconds, counted per bucket.
                int round = (int) ((metric + 500000) / 1000000);
                // Negative metrics are skipped; e.g. 16,600,000 gives (16,600,000 + 500,000) /
                // 1,000,000 = 17, so bucket 17 goes up by one.
                if (metric >= 0) {
                    sparseIntArray.put(round, sparseIntArray.get(round) + 1);
                }
            }
        }
    }
}
