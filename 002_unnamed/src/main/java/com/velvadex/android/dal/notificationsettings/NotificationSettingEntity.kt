/*
 * Row shape of notificationSettings; lastUpdated holds epoch milliseconds.
 */
package com.velvadex.android.dal.notificationsettings

data class NotificationSettingEntity(
    val name: String,
    val subscribed: Boolean,
    val subscriptionId: String?,
    val lastUpdated: Long,
)
