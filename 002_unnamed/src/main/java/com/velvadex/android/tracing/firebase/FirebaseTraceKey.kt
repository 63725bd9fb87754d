/*
 * Names the performance traces handled by FirebaseTraceManager. Each constant's lowercase name
 * becomes the trace name.
 */
package com.velvadex.android.tracing.firebase

enum class FirebaseTraceKey {

    TRACE_APPLICATION_START,
    TRACE_ASYNC_APP_LOAD,
    TRACE_PREMIUM_MANAGER_GOOGLE_PLAY,
    TRACE_GOOGLE_MOBILE_ADS_NIMBUS,
    TRACE_ANALYTICS_INIT,
    TRACE_NTP_CLOCK_UPDATE,
    TRACE_USER_SPECIFIC_INIT,
    TRACE_CHECK_UPGRADE,
    TRACE_MISCELLANEOUS_INIT,
    TRACE_SYNC_INITIATION,

    TRACE_BRANCH_INITIALIZATION,
    TRACE_ONE_SIGNAL_INITIALIZATION
}
