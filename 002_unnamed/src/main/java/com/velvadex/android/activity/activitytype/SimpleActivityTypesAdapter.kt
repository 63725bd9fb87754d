/*
 * Feeds a RecyclerView with an optional title row followed by activity type rows. updateList
 * rebuilds the rows and stores the parent, the full-list flag and the title that binding reads.
 * headerCount shifts every item position by one when a title is set. Row clicks go to the listener
 * set by init, with overrideSelect telling it whether to choose the type itself or open its
 * subtypes.
 */
package com.velvadex.android.activity.activitytype

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.ua.zenvenix.activitytype.ActivityType
import javax.inject.Inject
import unnamed.OnActivitySelectedListener

/**
 * The rows of an activity type list: an optional title, then one row per type. In a nested level
 * of the full list, with any type available, the parent itself comes first so it can be chosen.
 */
class SimpleActivityTypesAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until init is called; clicks before then do nothing.
     */
    private var listener: OnActivitySelectedListener? = null
    private val items = mutableListOf<ActivityTypeListItemModel>()
    private var parent: ActivityType? = null
    private var isFullList = false
    private var title: SpannableString? = null

    fun init(listener: OnActivitySelectedListener) {
        this.listener = listener
    }

    fun updateList(
        list: List<ActivityTypeListItemModel>?,
        parent: ActivityType?,
        isFullList: Boolean,
        anyTypeAvailable: Boolean,
        title: SpannableString?
    ) {
        items.clear()
        // The parent row uses parent.name rather than a localized name. It is added as the same
        // object reference, which bind later compares by identity.
        if (parent != null && anyTypeAvailable) {
            items.add(ActivityTypeListItemModel(parent, parent.name))
        }
        // A null list leaves only the parent row, if one was added.
        list?.let { items.addAll(it) }
        this.parent = parent
        this.isFullList = isFullList
        this.title = title
        notifyDataSetChanged()
    }

    /**
     * Example: with a title, a parent row and 3 types, getItemCount is 5, and position 1 binds
     * items[0], the parent row.
     */
    private fun headerCount() = if (title != null) 1 else 0

    override fun getItemCount() = items.size + headerCount()

    override fun getItemViewType(position: Int) = if (position < headerCount()) TYPE_TITLE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(inflater.inflate(R.layout.activity_type_list_header, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.activity_type_list_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.title.text = title
            is ItemViewHolder -> holder.bind(items[position - headerCount()])
        }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! means both row layouts must contain these ids.
         */
        val title: TextView = view.findViewById(R.id.activity_type_list_title)!!
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.activity_type_name)!!
        private val topActivities: TextView = view.findViewById(R.id.activity_type_top_activities)!!

        fun bind(item: ActivityTypeListItemModel) {
            name.text = item.localizedName
            val subtitle = if (isFullList) item.topActivitiesString else null
            topActivities.text = subtitle
            // The subtitle is hidden when null or empty, so rows without top activities show no
            // blank second line.
            topActivities.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The parent row, and every row of the top list, chooses the type itself; elsewhere a
            // type with subtypes opens them.
            val overrideSelect = !isFullList || item.activityType === parent
            // The listener is read at click time, so a click reaches the listener current at that
            // moment.
            itemView.setOnClickListener {
                listener?.onActivitySelected(item.activityType, overrideSelect)
            }
        }
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
    }
}
