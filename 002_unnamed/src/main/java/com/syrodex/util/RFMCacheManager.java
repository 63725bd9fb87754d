/*
 * Keeps one process-wide cache that stores image, video and text content on disk through
 * DiskCache, and records in two in-memory maps when each image or video was stored and how long it
 * may live. Callers write through cacheByType or the string methods, then call contains and
 * hasCacheEntryExpired to decide whether stored content is still usable; the expiry check also
 * evicts what it finds stale. Most public methods synchronize on the instance, so the maps and the
 * disk are changed by one thread at a time. The maps start empty and are never filled from disk,
 * so a new process sees no images or videos until they are cached again.
 */
package com.syrodex.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;

public class RFMCacheManager {

	/**
	 * Type codes passed to cacheByType, contains, hasCacheEntryExpired and remove; they select
	 * which map, if any, tracks the key.
	 */
	public static final int IMAGE = 0;

	public static final int VIDEO = 1;

	public static final int TEXT = 2;

	// Max supported content size is 5 MB
	public static final int MAX_VIDEO_SIZE = 5242880;

	// Max supported content size is 5 MB
	public static final int MAX_IMAGE_SIZE = 5242880;

	/**
	 * Timing record for one cached image or video: timestamp is the wall-clock milliseconds when
	 * the disk write succeeded, and maxAge is the allowed age in milliseconds, where zero or less
	 * selects the per-type default in hasCacheEntryExpired.
	 */
	private class CacheEntry {

		long timestamp;

		long maxAge;

		CacheEntry(long timestamp, long maxAge) {

			this.timestamp = timestamp;
			this.maxAge = maxAge;
		}

	}

	private static volatile RFMCacheManager singleton;

	private DiskCache diskCache;

	private LinkedHashMap<String, CacheEntry> videoEntries;

	private LinkedHashMap<String, CacheEntry> imageEntries;

	private RFMCacheManager(Context context) {

		// Access-order map (third argument true), so each get moves the key to the end; the image
		// map keeps insertion order, and neither limits its size.
		videoEntries = new LinkedHashMap<String, CacheEntry>(5, 0.75f, true);

		imageEntries = new LinkedHashMap<String, CacheEntry>();

		diskCache = DiskCache.getInstance(context);

	}

	/**
	 * Returns false when the size check, the disk write or the post-write length check fails. A
	 * negative objectSize means the size is unknown.
	 */
	private boolean cacheVideo(@NonNull String key, @NonNull InputStream inputStream, int objectSize, long maxAge)
			throws Exception {

		// A known size over the limit is rejected before the stream is read.
		if (objectSize > MAX_VIDEO_SIZE) {

			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCacheManager", "cache",
						"Failed to cache video, SDK does not cache Videos with size larger than 5 MB ");
			}

			return false;

		}

		if (RFMLog.canLogDebug()) {
			RFMLog.d("RFMCacheManager", "cache", "Video already exists in cache = "
					+ videoEntries.containsKey(key) + " Actual Cache " + diskCache.contains(key));
		}

		if (videoEntries.containsKey(key)) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCacheManager", "cache",
						"Key already exists in cache, overriding the content in cache ");
			}
		}

		if (RFMLog.canLogDebug()) {
			RFMLog.d("RFMCacheManager", "adRequestStatus",
					"Attempt to cache video of size (in bytes) " + objectSize);
		}

		// The map entry written below replaces any earlier one for the key, so a re-cached video's
		// age restarts from now.
		if (diskCache.put(key, inputStream)) {

			// Size unknown up front: check the stored file instead
			if (objectSize < 0) {

				try {

					File fileObj = new File(diskCache.getFilePath(key));

					// Example: an unknown-size stream that wrote 6,000,000 bytes exceeds
					// 5,242,880, so the file is removed and false returned. If this check throws,
					// the error is swallowed and the entry is still recorded.
					if (fileObj.length() > MAX_VIDEO_SIZE) {

						if (RFMLog.canLogDebug()) {

							RFMLog.d(
									"RFMCacheManager",
									"cache",
									"Failed to cache video of size " + fileObj.length()
											+ " bytes, SDK does not cache Videos with size larger than 5 MB ");

						}

						diskCache.remove(key);

						return false;

					}

				} catch (Exception ignored) {

				}

			}

			videoEntries.put(key, new CacheEntry(System.currentTimeMillis(), maxAge));

			return true;

		}

		return false;

	}

	private boolean cacheImage(@NonNull String key, @NonNull InputStream inputStream, int objectSize,
			long maxAge) throws Exception {

		if (objectSize > MAX_IMAGE_SIZE) {

			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCacheManager", "cache",
						"Failed to cache image, SDK does not cache Images with size larger than 5 MB ");
			}

			return false;

		}

		// A key already tracked returns true without reading the stream or refreshing its
		// timestamp.
		if (imageEntries.containsKey(key)) {

			return true;

		}

		if (RFMLog.canLogDebug()) {
			RFMLog.d("RFMCacheManager", "adRequestStatus",
					"Attempt to cache image of size (in bytes) " + objectSize);
		}

		if (diskCache.put(key, inputStream)) {

			imageEntries.put(key, new CacheEntry(System.currentTimeMillis(), maxAge));

			return true;

		}

		return false;

	}

	/**
	 * Double-checked lazy creation. The lock is on DiskCache.class rather than this class, and the
	 * field is volatile. The first caller's context is kept; later contexts are ignored.
	 */
	public static RFMCacheManager instance(Context context) {

		if (singleton == null) {

			synchronized (DiskCache.class) {

				if (singleton == null) {

					singleton = new RFMCacheManager(context);

				}

			}

		}

		return singleton;

	}

	/**
	 * Any Throwable from a writer is caught and reported as false, as is an unknown type code.
	 * TEXT goes straight to disk with no size check and no map entry.
	 */
	synchronized boolean cacheByType(@NonNull String key, @NonNull InputStream inputStream,
			int objectSize, long maxAge, int type) {

		switch (type) {

		case VIDEO:

			try {

				return cacheVideo(key, inputStream, objectSize, maxAge);

			} catch (Throwable e) {

				if (RFMLog.canLogVerbose()) {

					e.printStackTrace();

				}

			}

			break;

		case IMAGE:

			try {

				return cacheImage(key, inputStream, objectSize, maxAge);

			} catch (Throwable e) {

				if (RFMLog.canLogVerbose()) {

					e.printStackTrace();

				}

			}

			break;

		case TEXT:

			try {

				return diskCache.put(key, inputStream);

			} catch (Throwable e) {

				if (RFMLog.canLogVerbose()) {

					e.printStackTrace();

				}

			}

			break;
		}

		return false;
	}

	/**
	 * Not synchronized, unlike cacheString; it reports the putString result.
	 */
	public boolean cache(@NonNull String key, @NonNull String value) {

		try {

			return diskCache.putString(key, value);

		} catch (Throwable e) {

			if (RFMLog.canLogVerbose()) {

				e.printStackTrace();

			}

		}

		return false;
	}

	public synchronized boolean cacheString(String key, String value) {

		if (key == null)
			return false;

		try {

			return diskCache.putString(key, value);

		} catch (Throwable e) {

			if (RFMLog.canLogVerbose()) {

				e.printStackTrace();

			}

		}

		return false;
	}

	public void clear() {

		// Disk is cleared first; if that throws, the maps keep their entries.
		synchronized (RFMCacheManager.this) {

			try {

				diskCache.clear();
				videoEntries.clear();
				imageEntries.clear();

			} catch (Exception e) {

				if (RFMLog.canLogVerbose()) {

					e.printStackTrace();

				}

			}

		}
	}

	/**
	 * VIDEO and IMAGE answer from the maps only, so a file on disk without a map entry counts as
	 * absent; every other type code asks DiskCache.
	 */
	public synchronized boolean contains(@NonNull String key, int type) {

		if (key == null)
			return false;

		try {

			switch (type) {

			case VIDEO: {

				return videoEntries.containsKey(key);

			}

			case IMAGE: {

				return imageEntries.containsKey(key);

			}

			default: {

				return diskCache.contains(key);

			}

			}

		} catch (Throwable e) {

			if (RFMLog.canLogVerbose()) {

				e.printStackTrace();

			}

		}

		return false;

	}

	/**
	 * Returns null when nothing is cached under the key or reading fails.
	 */
	public synchronized Bitmap getBitmap(@NonNull String key) {

		try {

			DiskCache.CachedBitmap cachedFile = diskCache.getBitmap(key);

			if (cachedFile != null) {

				return cachedFile.getBitmap();

			}

		} catch (Exception rfmCacheException) {

			if (RFMLog.canLogVerbose()) {

				rfmCacheException.printStackTrace();

			}

		}

		return null;

	}

	/**
	 * Counts DiskCache entries, not bytes.
	 */
	public long getCacheSize() {

		if (diskCache != null) {

			return diskCache.getEntries().size();

		}

		return 0;

	}

	public String getFilePathDiskCache(@NonNull String context) {

		return diskCache.getFilePath(context);

	}

	public synchronized String getString(@NonNull String key) {

		try {

			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCacheManager", "adRequestStatus", "Attempt to cache string context");
			}

			DiskCache.CachedString cachedFile = diskCache.getString(key);

			if (cachedFile != null) {

				return cachedFile.getString();

			}

		} catch (Exception rfmCacheException) {

			if (RFMLog.canLogVerbose()) {

				rfmCacheException.printStackTrace();

			}

		}

		return null;

	}

	/**
	 * An expired entry is deleted from disk and from its map. A key with no map entry makes the
	 * dereference throw, which is reported as expired; TEXT is always reported expired. Example:
	 * an image with maxAge 0 checked 31 minutes after caching is 1,860,000 ms old, over the
	 * 1,800,000 ms default, so it is removed and true returned.
	 */
	public synchronized boolean hasCacheEntryExpired(@NonNull String key, int type) {

		switch (type) {

		case RFMCacheManager.VIDEO:

			try {

				CacheEntry cacheEntry = videoEntries.get(key);

				long startTime = cacheEntry.timestamp;

				boolean bExpired = false;

				if (cacheEntry.maxAge > 0) {

					bExpired = (System.currentTimeMillis() - startTime) > cacheEntry.maxAge;

				} else {

					// Two hours timeout
					bExpired = (System.currentTimeMillis() - startTime) > (2 * 60 * 60 * 1000);

				}

				if (bExpired) {

					diskCache.remove(key);

					videoEntries.remove(key);

				}

				return bExpired;

			} catch (Exception e) {

				return true;

			}

		case RFMCacheManager.IMAGE:

			try {

				CacheEntry cacheEntry = imageEntries.get(key);

				long startTime = cacheEntry.timestamp;

				boolean bExpired = false;

				if (cacheEntry.maxAge > 0) {

					bExpired = (System.currentTimeMillis() - startTime) > cacheEntry.maxAge;

				} else {

					// 30 min.
					bExpired = (System.currentTimeMillis() - startTime) > (30 * 60 * 1000);

				}

				if (bExpired) {

					diskCache.remove(key);

					imageEntries.remove(key);

				}

				return bExpired;

			} catch (Exception e) {

				return true;

			}

		case RFMCacheManager.TEXT:

			return true;

		}

		return false;

	}

	/**
	 * Returns true even when nothing was stored; type codes other than VIDEO and IMAGE only remove
	 * the disk copy.
	 */
	public synchronized boolean remove(String key, int type) {

		if (key == null)
			return false;

		try {

			if (diskCache.contains(key)) {

				diskCache.remove(key);

			}

			switch (type) {

			case VIDEO: {

				videoEntries.remove(key);

				break;

			}

			case IMAGE: {

				imageEntries.remove(key);

				break;

			}

			}

			return true;

		} catch (Throwable e) {

			if (RFMLog.canLogVerbose()) {

				e.printStackTrace();

			}

		}

		return false;

	}

	/**
	 * Returns the disk removal result, or false when the key is absent or removal throws.
	 */
	public synchronized boolean removeString(String key) {

		if (key == null)
			return false;

		try {

			if (diskCache.contains(key)) {

				return diskCache.remove(key);

			}

		} catch (Throwable e) {

			if (RFMLog.canLogVerbose()) {

				e.printStackTrace();

			}

		}

		return false;
	}

}
