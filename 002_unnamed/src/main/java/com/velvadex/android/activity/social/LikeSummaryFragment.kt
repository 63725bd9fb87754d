/*
 * Shows the names of the users, pages or groups in a story's likes list, in a plain list view. The
 * likes list reference arrives in arguments built by createArgs. Once the view exists, the list is
 * fetched, each like's actor is turned into a name, and the names replace the adapter's rows on
 * the view's thread. Actors of any other type are left out. A failed fetch is only logged, so the
 * list stays empty.
 */
package com.velvadex.android.activity.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.activitystory.ActivityStoryActor
import com.ua.zenvenix.activitystory.ActivityStoryGroupActor
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.activitystory.ActivityStoryPageActor
import com.ua.zenvenix.activitystory.ActivityStoryUserActor
import javax.inject.Inject
import unnamed.ActivityStoryManager
import unnamed.Hilt_LikeSummaryFragment

/**
 * Lists who liked a story: the likes list passed in the args is fetched and each liker's name is
 * shown, one row each.
 */
class LikeSummaryFragment : Hilt_LikeSummaryFragment() {

    @Inject
    lateinit var activityStoryManager: ActivityStoryManager

    /**
     * Created along with the view; the safe calls in the posted block allow for it being null.
     */
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = ListView(inflater.context)
        adapter = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_1).also { listView.adapter = it }
        return listView
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        // Without a reference nothing is fetched and the list stays empty.
        val likesRef = arguments?.getParcelable<ActivityStoryListRef>(ARG_LIKES_REF) ?: return
        activityStoryManager.fetchActivityStoryList(likesRef) { list, error ->
            // The callback comes on the manager's thread; the rows are filled on the view's thread.
            if (error != null || list == null) {
                MmfLogger.error(LikeSummaryFragment::class.java, "Failed to fetch likes", error)
            } else {
                // mapNotNull drops actors that give no name: likes by a user, a page and an actor
                // of another type yield two rows.
                val names = list.getAll().mapNotNull { like -> actorName((like as ActivityStoryImpl).getActor()) }
                view.post {
                    // Clearing first means a repeated fetch replaces the rows rather than
                    // appending to them.
                    adapter?.clear()
                    adapter?.addAll(names)
                }
            }
        }
    }

    override fun getAnalyticsKey(): String {
        return "like_summary"
    }

    private fun actorName(actor: ActivityStoryActor?): String? = when (actor) {
        is ActivityStoryUserActor -> actor.getUserName()
        is ActivityStoryPageActor -> actor.getName()
        is ActivityStoryGroupActor -> actor.getName()
        else -> null
    }

    companion object {
        /**
         * The key that createArgs writes and onViewCreatedSafe reads; both must match.
         */
        private const val ARG_LIKES_REF = "likesRef"

        @JvmStatic
        fun createArgs(likesRef: ActivityStoryListRef?): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_LIKES_REF, likesRef)
            return args
        }
    }
}
