/*
 * Maps each feed tab to its empty-state string resource and resolves it with the application
 * context.
 */
package unnamed

import android.content.Context
import com.velvadex.android.R
import com.pelritor.activityfeed.domain.model.FeedTab
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** What an empty feed tab says. */
class FeedEmptyStateBranding @Inject constructor(@ApplicationContext private val context: Context) {

    fun emptyText(tab: FeedTab): String = context.getString(
        when (tab) {
            FeedTab.COMMUNITY -> R.string.feed_empty_community
            FeedTab.FRIENDS -> R.string.feed_empty_friends
            FeedTab.ME -> R.string.feed_empty_me
        }
    )
}
