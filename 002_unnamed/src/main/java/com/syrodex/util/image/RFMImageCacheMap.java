package com.syrodex.util.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.syrodex.util.RFMLog;

import java.util.LinkedHashMap;

/**
 * RFMImageCacheMap is an access ordered LinkedHashMap that keeps a running
 * total of the byte size of the bitmaps put into it.
 *
 */
public class RFMImageCacheMap<K, V> extends LinkedHashMap<K, V> {
	 private long capacity = 0;
	 private long cacheSize = 0;

	 /**
	 * Creates new Cache with the specified capacity
	 * @param _capacity Capacity of the cache to be created
	 */
	public RFMImageCacheMap(int _capacity) {
		// One slot more than the requested capacity, with access order true, so gets move entries
		// to the end.
		super(_capacity + 1, 1.1F, true);
		this.capacity = _capacity;
	}
	
	@Override
	public V put(K key, V value) {
		try {
            if (containsKey(key)) {
                cacheSize -= sizeOf(value);
            }
			// A failure here is caught, and super.put still runs, so insertion never depends on
			// the size accounting.
			cacheSize += sizeOf(value);
		} catch (Throwable th) {
			th.printStackTrace();
			if (RFMLog.canLogInfo()) {
				Log.i("RFMImageCache", "Errors while adding an entry to map");
			}
		}
		return super.put(key, value);
	}
	
	long sizeOf(V value) {
	    long size = 0;
	    if (value != null && value != null) { 			
    	    // Values are cast to Bitmap. Any other type throws here, and put catches it.
    	    Bitmap cachedImage = (Bitmap) value;    	    
    	    long slength = cachedImage.getRowBytes() * cachedImage.getHeight();
    	    return slength;
	    }
	    return size;
	}
}
