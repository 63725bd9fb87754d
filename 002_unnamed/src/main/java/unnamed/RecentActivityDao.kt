package unnamed

import androidx.sqlite.db.SupportSQLiteQuery
import com.velvadex.android.dal.workouts.recentactivity.RecentActivity

/**
 * Room DAO of the workout database's `recentActivities` table (RecentActivityDao_Impl).
 */
interface RecentActivityDao {
    fun insert(recentActivity: RecentActivity)

    fun getRecentActivity(workoutActivityId: Long): RecentActivity?

    fun fetchRecentActivities(sqlQuery: SupportSQLiteQuery): List<RecentActivity>
}
