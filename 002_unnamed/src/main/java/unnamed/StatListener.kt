package unnamed

import com.velvadex.android.stats.record.RecordStatView

/**
 * Touches on a record stat cell.
 */
interface StatListener {
    fun onLongClick(view: RecordStatView)
    fun onClick()
}
