/*
 * Converts settings between the stored and in-memory forms, dropping lastUpdated one way and
 * stamping the current time the other, and derives a tag key.
 */
@file:JvmName("NotificationSettingKt")

package com.velvadex.android.dal.notificationsettings

fun NotificationSettingEntity.toDomain() = NotificationSetting(
    name = name,
    subscribed = subscribed,
    subscriptionId = subscriptionId
)

fun NotificationSetting.toEntity() = NotificationSettingEntity(
    name = name,
    subscribed = subscribed,
    subscriptionId = subscriptionId,
    lastUpdated = System.currentTimeMillis()
)

/**
 * Helper to convert subscriptionId to OneSignal tag key
 */
fun NotificationSetting.toOneSignalTagKey(): String {
    // For example, "news_7" gives "notification_subscription_news". Split always yields a first
    // part, so name is used only when subscriptionId is null.
    return subscriptionId?.split('_')?.firstOrNull()?.let { "notification_subscription_$it" }
        ?: name
}
