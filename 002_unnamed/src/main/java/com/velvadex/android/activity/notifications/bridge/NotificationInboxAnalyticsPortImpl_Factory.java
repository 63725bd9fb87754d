/*
 * Builds NotificationInboxAnalyticsPortImpl objects around an AnalyticsManager drawn from a
 * Provider2 on each get() call.
 */
package com.velvadex.android.activity.notifications.bridge;

import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.Factory;
import unnamed.Provider2;

public final class NotificationInboxAnalyticsPortImpl_Factory implements Factory {
    /**
     * Typed only as Provider2, so its value needs the cast in get(); a provider of another type
     * fails there with ClassCastException.
     */
    private final Provider2 analyticsManagerProvider;

    private NotificationInboxAnalyticsPortImpl_Factory(Provider2 analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static NotificationInboxAnalyticsPortImpl_Factory create(Provider2 analyticsManagerProvider) {
        return new NotificationInboxAnalyticsPortImpl_Factory(analyticsManagerProvider);
    }

    /**
     * Static path for callers that already hold an AnalyticsManager.
     */
    public static NotificationInboxAnalyticsPortImpl newInstance(AnalyticsManager analyticsManager) {
        return new NotificationInboxAnalyticsPortImpl(analyticsManager);
    }

    @Override
    public NotificationInboxAnalyticsPortImpl get() {
        return newInstance((AnalyticsManager)analyticsManagerProvider.get());
    }
}
