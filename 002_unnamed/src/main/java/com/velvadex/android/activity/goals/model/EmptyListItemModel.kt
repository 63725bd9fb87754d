/*
 * List row for an empty goal list, carrying title and content resource ids.
 */
package com.velvadex.android.activity.goals.model

import com.velvadex.android.R

class EmptyListItemModel(val titleId: Int, val contentId: Int) : GoalItemModel {
    override val type = GoalItemModel.Type.EMPTY_ITEM

    override val layoutId = R.layout.goal_empty_listitem

    override val id: Int = R.id.goal_empty_listitem
}
