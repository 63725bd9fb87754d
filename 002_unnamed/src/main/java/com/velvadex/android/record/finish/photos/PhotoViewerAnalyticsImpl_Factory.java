/*
 * Builds PhotoViewerAnalyticsImpl objects for dependency injection. create keeps a Provider of
 * AnalyticsManager, and every get() pulls a manager from it and feeds it to newInstance, producing
 * a new analytics object each time.
 */
package com.velvadex.android.record.finish.photos;

import com.velvadex.android.analytics.AnalyticsManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PhotoViewerAnalyticsImpl_Factory implements Factory {
    private final Provider analyticsProvider;

    private PhotoViewerAnalyticsImpl_Factory(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static PhotoViewerAnalyticsImpl_Factory create(Provider analyticsProvider) {
        return new PhotoViewerAnalyticsImpl_Factory(analyticsProvider);
    }

    public static PhotoViewerAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new PhotoViewerAnalyticsImpl(analyticsManager);
    }

    @Override
    public PhotoViewerAnalyticsImpl get() {
        // A provider bound to a type other than AnalyticsManager compiles but fails here with
        // ClassCastException.
        return newInstance((AnalyticsManager) this.analyticsProvider.get());
    }
}
