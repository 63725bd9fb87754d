package com.velvadex.android.sync;

import io.uacf.core.api.UacfApiEnvironment;

/**
 * Defines the various environments where the Mobile Sync API can live.
 */
public final class SyncApiEnvironment {
    /**
     * Neither environment sends client credentials.
     */
    public static final UacfApiEnvironment ENVIRONMENT_INTEG = new UacfApiEnvironment("sync-integ", "https://integ-mobilesync.api.fitness.example/", null, null);
    public static final UacfApiEnvironment ENVIRONMENT_PROD = new UacfApiEnvironment("sync-prod", "https://mobilesync.api.fitness.example/", null, null);
}
