/*
 * In-memory form of a setting, without the stored lastUpdated time.
 */
package com.velvadex.android.dal.notificationsettings

data class NotificationSetting(
    val name: String,
    var subscribed: Boolean,
    val subscriptionId: String? = null,
)
