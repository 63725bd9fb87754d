/*
 * Creates AssetPreCacheWorker objects from only the Context and WorkerParameters passed in. The
 * factory has no dependencies, so one shared instance serves every caller.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Creation factory for {@link AssetPreCacheWorker}.
 */
public final class AssetPreCacheWorker_Factory {
	public static AssetPreCacheWorker_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static AssetPreCacheWorker newInstance(Context context, WorkerParameters params) {
		return new AssetPreCacheWorker(context, params);
	}

	public AssetPreCacheWorker get(Context context, WorkerParameters params) {
		return newInstance(context, params);
	}

	/**
	 * INSTANCE is built when this holder class is first initialized, which happens on the first
	 * create() call, and the JVM runs that initialization only once.
	 */
	public abstract static class InstanceHolder {
		static final AssetPreCacheWorker_Factory INSTANCE = new AssetPreCacheWorker_Factory();
	}
}
