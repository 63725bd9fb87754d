/*
 * Records when a workout activity was last used, keyed by its activity id.
 */
package com.velvadex.android.dal.workouts.recentactivity

data class RecentActivity (
    val workoutActivityId: Long = 0,

    var lastUsed: Long = 0,
){
    var id: Long? = null
}
