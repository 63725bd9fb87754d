package com.velvadex.android.record.finish.photos;

import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.ao9;
import unnamed.z44;

/**
 * Every get() yields a new PhotoViewerAnalyticsImpl; only the AnalyticsManager can be shared, and
 * only if its provider shares it.
 */
public final class PhotoViewerAnalyticsImpl_Factory implements z44 {
    private final ao9 analyticsProvider;

    private PhotoViewerAnalyticsImpl_Factory(ao9 analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static PhotoViewerAnalyticsImpl_Factory create(ao9 analyticsProvider) {
        return new PhotoViewerAnalyticsImpl_Factory(analyticsProvider);
    }

    public static PhotoViewerAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new PhotoViewerAnalyticsImpl(analyticsManager);
    }

    @Override
    public PhotoViewerAnalyticsImpl get() {
        // Unchecked cast: a misbound provider surfaces as ClassCastException here rather than at
        // wiring time.
        return newInstance((AnalyticsManager) this.analyticsProvider.get());
    }
}
