/*
 * Looks up the activity type for ref and writes it, typed only as Any?, into the caller's holder.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.activitytype.ActivityTypeRef
import kotlin.jvm.internal.Ref

internal suspend fun FeedRepository.fetchActivityType(
    activityType: Ref.ObjectRef<Any?>,
    ref: ActivityTypeRef
) {
    activityType.element = activityTypeManager.getActivityType(ref)
}
