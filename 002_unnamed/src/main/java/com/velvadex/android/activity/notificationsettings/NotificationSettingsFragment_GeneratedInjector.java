/*
 * Declares how a component injects a NotificationSettingsFragment's fields.
 */
package com.velvadex.android.activity.notificationsettings;

public interface NotificationSettingsFragment_GeneratedInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);
}
