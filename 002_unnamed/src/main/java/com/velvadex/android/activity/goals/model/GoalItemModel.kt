package com.velvadex.android.activity.goals.model

/**
 * A row of the goals list: its kind,
 * the layout it inflates (the adapter's view type) and the view that its binder looks up.
 */
interface GoalItemModel {
    enum class Type { HEADER, SECTION, GOAL_ITEM, EMPTY_ITEM, FOOTER }

    val type: Type
    val layoutId: Int
    val id: Int
}
