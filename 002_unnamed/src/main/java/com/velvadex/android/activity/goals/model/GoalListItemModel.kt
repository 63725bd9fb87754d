/*
 * Row data for one goal in the goal list, with fixed layout, type and id.
 */
package com.velvadex.android.activity.goals.model

import com.velvadex.android.R
import java.util.Date

/**
 * Only isFavorite is mutable; every other field is fixed at construction.
 */
class GoalListItemModel(
    val goalId: String,
    val createdDate: Date,
    val goalDescriptionString: String,
    val goalStatus: String,
    val goalProgress: Int,
    val goalWeekString: String,
    var isFavorite: Boolean
) : GoalItemModel {

    override val layoutId = R.layout.new_goal_list_item

    override val type = GoalItemModel.Type.GOAL_ITEM

    override val id = R.id.goal_list_item
}
