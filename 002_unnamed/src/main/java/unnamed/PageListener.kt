package unnamed

import com.velvadex.android.stats.record.FormCoachingStatsPage

/**
 * The record stats pager's pages: one was shown, or a stat page's view was created.
 */
interface PageListener {
    fun onPageChanged()
    fun onPageCreated(page: FormCoachingStatsPage)
}
