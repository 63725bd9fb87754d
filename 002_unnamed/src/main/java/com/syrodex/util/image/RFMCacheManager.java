/*
 * Keeps decoded bitmaps in memory under string keys and keeps a running byte total of them. Each
 * put adds the new bitmap's size, subtracts any bitmap it replaces, then calls trimToLimit, which
 * drops the least recently accessed entries until the total is back within the limit. A missing
 * key makes get return null.
 */
package com.syrodex.util.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.syrodex.util.RFMLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * RFM Cache Manager is responsible for in memory caching of images. Images are stored in memory based on
 * the max memory available in the /dev/environment. By default max cache size is 1/4 of the max memory.
 */
public class RFMCacheManager {
    /**
     * The access-order flag (true) makes each get move its entry to the end, so iteration starts
     * at the least recently read key.
     */
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));

    int defaultLimit = 1024 * 1024 * 4;

    private long currentSize = 0;

    private long sizeLimit = 100 * 10000;

    public RFMCacheManager() {
        // The limit is a quarter of the heap ceiling, so a 256 MB maximum gives a 64 MB cache.
        setLimit(Runtime.getRuntime().maxMemory() / 4);
    }

    public void setLimit(long new_limit) {
        sizeLimit = new_limit;
    }

    public Bitmap get(String id) {
        Bitmap bmp = null;
        try {
            if (!cache.containsKey(id)) {
                return bmp;
            }
            bmp = cache.get(id);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return bmp;
    }

    public void put(String id, Bitmap bitmap) {
        try {
            if (cache.containsKey(id)) {
                // The replaced bitmap's size comes off first, so each key is counted once in the
                // total.
                currentSize -= sizeOf(cache.get(id));
            }
            cache.put(id, bitmap);
            currentSize += sizeOf(bitmap);
            trimToLimit();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void trimToLimit() {
        if (RFMLog.canLogVerbose()) {
            Log.v("RFMCacheManager", "cache size=" + currentSize + " length=" + cache.size());
        }

        if (currentSize > sizeLimit) {
            Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator(); // least recently
                                                                                    // accessed item will be
                                                                                    // the first one iterated
            while (iter.hasNext()) {
                Map.Entry<String, Bitmap> entry = iter.next();
                currentSize -= sizeOf(entry.getValue());
                iter.remove();
                // With a 10 MB limit and three 4 MB entries, adding a fourth makes 16 MB; eviction
                // removes two entries, leaving 8 MB.
                if (currentSize <= sizeLimit)
                    break;
            }
        }
    }

    public void clear() {
        try {
            cache.clear();
            currentSize = 0;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    long sizeOf(Bitmap data) {
        if (data == null) {
            return 0;
        }
        // A 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40000 bytes.
        return data.getRowBytes() * data.getHeight();
    }
}
