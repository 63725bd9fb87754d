/*
 * Shows one activity type list as a RecyclerView backed by a SimpleActivityTypesAdapter. In
 * onCreate it asks a BinderProvider parent for a binder and wires the adapter's row clicks to that
 * binder. The parent fills the rows through updateList, which is forwarded to the adapter.
 */
package com.velvadex.android.activity.activitytype

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.activitytype.ActivityType
import unnamed.FragmentBinder
import unnamed.OnActivitySelectedListener

/**
 * One page of the activity type picker (the top list or the full list). A chosen row is passed to
 * the picker through the binder its parent fragment creates.
 */
class ActivityTypesListFragment : Fragment() {

    /** Implemented by the fragment holding the lists. */
    interface BinderProvider {
        fun createBinder(): FragmentBinder
    }

    /**
     * Held by the fragment rather than by the view, so updateList works before onCreateView and
     * the rows survive when the view is recreated.
     */
    private val adapter = SimpleActivityTypesAdapter()
    private var binder: FragmentBinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there is no parent fragment or the parent is not a BinderProvider; row clicks
        // are then dropped by the safe call below.
        binder = (parentFragment as? BinderProvider)?.createBinder()
        adapter.init(object : OnActivitySelectedListener {
            override fun onActivitySelected(activityType: ActivityType, overrideSelect: Boolean) {
                binder?.onActivityTypeSelected(activityType, overrideSelect)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The label is required here: inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@ActivityTypesListFragment.adapter
        }
    }

    fun updateList(
        list: List<ActivityTypeListItemModel>?,
        parent: ActivityType?,
        isFullList: Boolean,
        anyTypeAvailable: Boolean,
        title: SpannableString?
    ) {
        adapter.updateList(list, parent, isFullList, anyTypeAvailable, title)
    }

    companion object {
        private const val KEY_FULL_LIST = "ActivityTypesListFragment.fullList"

        /**
         * Builds the arguments bundle that carries whether this page is the full list.
         */
        @JvmStatic
        fun createArgs(isFullList: Boolean): Bundle = Bundle().apply {
            putBoolean(KEY_FULL_LIST, isFullList)
        }
    }
}
