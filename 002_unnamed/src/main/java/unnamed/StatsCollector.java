/*
 * Holds public counters for cache hits, misses, downloads and bitmap sizes, and on request copies
 * them into a StatsReport together with the cache's maximum and current size. The constructor
 * starts a dedicated background looper thread, and both handlers it creates run on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public final class StatsCollector {
    public final CacheHolder cache;
    public final LifecycleMessageHandler statsHandler;

    public long cacheHits;
    public long cacheMisses;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    public long cacheEvictions;
    public long cachePuts;
    public long totalBitmapBytes;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public StatsCollector(CacheHolder cache) {
        this.cache = cache;

        // The thread is started before getLooper is called, because a HandlerThread prepares its
        // looper only once it runs; getLooper waits until that looper exists.
        HandlerThread thread = new HandlerThread("Picasso-Stats", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        Looper looper = thread.getLooper();
        StringBuilder keyBuilder = ImageUtils.keyBuilder;
        Handler mainThreadHandler = new LooperHandler(looper, (byte) 1);
        // Despite its local name, this handler is bound to the background thread's looper, and the
        // message queued here is delivered there about one second later.
        mainThreadHandler.sendMessageDelayed(mainThreadHandler.obtainMessage(), 1000L);
        statsHandler = new LifecycleMessageHandler(thread.getLooper(), this, (byte) 7);
    }

    public StatsReport snapshot() {
        CacheHolder c = cache;
        // lruCache is cast to BitmapLruCache for both size values, so any other cache type throws
        // ClassCastException here; the current wall-clock time stamps the report.
        return new StatsReport(((BitmapLruCache) c.lruCache).maxSize(), ((BitmapLruCache) c.lruCache).size(), cacheHits, cacheMisses, totalDownloadSize,
                totalOriginalBitmapSize, totalTransformedBitmapSize, cacheEvictions, cachePuts, totalBitmapBytes,
                downloadCount, originalBitmapCount, transformedBitmapCount, System.currentTimeMillis());
    }
}
