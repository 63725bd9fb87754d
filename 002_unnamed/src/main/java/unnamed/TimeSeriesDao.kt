package unnamed

import androidx.sqlite.db.SupportSQLiteQuery
import com.velvadex.android.dal.workouts.timeseries.TimeSeries

/**
 * Room DAO of the workout database's `timeSeries` table (TimeSeriesDao_Impl).
 */
interface TimeSeriesDao {
    fun saveTimeSeriesList(timeSeries: List<TimeSeries>)

    fun getTimeSeries(sqlQuery: SupportSQLiteQuery): List<TimeSeries>

    fun deleteTimeSeries(localRecordId: String, workoutInfoIds: List<String>)

    fun deleteByLocalId(localId: String)
}
