/*
 * Pairs a SubscriberMutex with a Crashlytics sessions subscriber that is null by default and can
 * be reassigned.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

internal data class Dependency(
    val mutex: SubscriberMutex,
    var subscriber: CrashlyticsAppQualitySessionsSubscriber? = null
)
