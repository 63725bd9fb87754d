/*
 * Declares the hook a component calls to inject NotificationInboxFragment fields.
 */
package com.velvadex.android.activity.notifications;

public interface NotificationInboxFragment_GeneratedInjector {
    void injectNotificationInboxFragment(NotificationInboxFragment fragment);
}
